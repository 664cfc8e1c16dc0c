/*
 * Activates the given code through the activity's manager, then tells the activity it has finished
 * on success or closes the activity on failure.
 */
package app.splash

import li.yapp.sdk.YLSplashActivity

suspend fun SplashStartCoroutine(activity: YLSplashActivity, activationCode: String) {
    val manager = activity.activationCodeManager
    val isSuccess = manager.activate(activationCode)
    if (isSuccess) {
        activity.activationCenterDidFinishActivating()
    } else {
        YLSplashActivity.TAG
        activity.finish()
    }
}
