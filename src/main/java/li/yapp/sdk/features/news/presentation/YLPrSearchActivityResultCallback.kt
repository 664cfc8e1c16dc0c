/*
 * Turns the result returned from YLPrSearchActivity into an in-app redirect. On RESULT_OK it
 * parses the intent data into a deep-link Uri and hands it to the Router, and it shows a long
 * Snackbar when the redirect reports an error.
 */
package li.yapp.sdk.features.news.presentation

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultCallback
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity
import dagger.hilt.android.EntryPointAccessors

/**
 * [YLPrSearchActivity] 에서 받아온 결과값으로 유저에게 redirect 처리를 하는 [AnywhereActivityResultCallback]
 */
class YLPrSearchActivityResultCallback(
    private val router: Router? = BaseApplication.application?.let {
        /**
         * The router is resolved through the Hilt application entry point; when
         * BaseApplication.application is null the router is null, and no redirect happens.
         */
        EntryPointAccessors.fromApplication(
            it,
            ApplicationEntryPoint::class.java
        ).router()
    }
) : AnywhereActivityResultCallback {

    override fun onActivityResult(receivedActivity: Activity, result: ActivityResult) {
        // Cancelled or other result codes are ignored entirely.
        if (result.resultCode == Activity.RESULT_OK) {
            // A result without intent data returns early, and an empty Uri is dropped, so only a
            // real deep link reaches the router.
            YLPrSearchActivity.parseActivityResult(result.data ?: return).takeIf {
                it != Uri.EMPTY
            }?.let { deepLinkUri ->
                when (val redirectResult = router?.redirect(
                    activity = receivedActivity,
                    uri = deepLinkUri
                )) {
                    is YLRouterRedirectResult.Error -> {
                        // android.R.id.content is the activity's root content container, so the
                        // Snackbar anchors there whatever layout the activity uses.
                        val view: View = receivedActivity.findViewById(android.R.id.content)
                        receivedActivity.makeSnackbar(
                            view,
                            redirectResult.errorMessage.get(receivedActivity),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                    else -> Unit
                }
            }
        }
    }

}
