/*
 * Registers the device's push token with the backend, but only when an activation code can be
 * found. updateToken chooses the token, resolves the code from its argument or from the activation
 * manager, and only then calls sendToken. Registration errors are logged and not rethrown.
 */
package li.yapp.sdk.core.domain.usecase

import android.util.Log

import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.support.YLFirebase

class FirebaseCloudMessagingUseCase(
    private val runtimeChecker: RuntimeChecker,
    private val apiYLService: YLService,
    private val ylFirebase: YLFirebase,
    private val activationManager: ActivationManager,
) {
    /**
     * Runtime 관련 처리를 위한 checker
     */
    interface RuntimeChecker {
        /**
         * push 권한이 있는지 확인
         */
        fun isPushPermissionGranted(): Boolean
    }

    suspend fun updateToken(activationCode: String? = null) {
        // Without push permission the token is an empty string, and it is still sent.
        val token = if (!runtimeChecker.isPushPermissionGranted()) {
            ""
        } else {
            ylFirebase.getToken()
        }

        // An empty argument counts as absent and falls back to the stored code.
        val code = activationCode.takeIf { !it.isNullOrEmpty() } ?: let {
            activationManager.getActivationCode()
        }

        // The code only gates the call and is not sent. The token has already been fetched by this
        // point.
        if (code.isNullOrEmpty()) {
            return
        }

        sendToken(token)
    }

    private suspend fun sendToken(token: String) {
        try {
            val result = apiYLService.registerDevice(
                token = token,
                fcmToken = token,
                type = "fcm",
                senderId = ylFirebase.getSenderId(),
            )
            Log.d("TAG", "${result}")

        } catch (e: Exception) {
            Log.d("TAG", "${e.message}")
        }
    }

    companion object
}
