/*
 * Decides from the presence of a key resource whether the in-store module is on. It applies that
 * to the button container and to the location permission request; the result and release hooks do
 * nothing.
 */
package li.yapp.sdk.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import li.yapp.sdk.core.presentation.PermissionManager

/**
 * The app's hook for the Tangerine in-store marketing SDK: on when the app has a Tangerine key
 * (string resource "tangerine_app_key"). That SDK is not served to this build, so with no key
 * (the sample app's case) the module stays off: no icon, no location permission asked for it.
 */
class YLTangerine private constructor() {
    companion object {
        private const val KEY_RESOURCE = "tangerine_app_key"

        /**
         * Each call makes a new instance. None holds state, so any instance gives the same
         * answers.
         */
        fun createInstance(): YLTangerine = YLTangerine()
    }

    /**
     * Reads the resource on every call through the application context, so the result is never
     * cached.
     */
    fun isTangerineEnabled(context: Context): Boolean =
        stringResource(context.applicationContext as Application, KEY_RESOURCE).isNotEmpty()

    /**
     * The SDK's floating button lives in [layout]; it is shown only while the module is on.
     */
    fun addCustomButton(layout: ViewGroup) {
        // GONE also frees the layout's space, so a module that is off leaves no gap.
        layout.visibility = if (isTangerineEnabled(layout.context)) View.VISIBLE else View.GONE
    }

    /**
     * Asks for the location permission the module needs, when it is on and [requestPermission]
     * says the welcome screens have not asked for it already.
     */
    suspend fun setup(activity: Activity, permissionManager: PermissionManager, requestPermission: Boolean) {
        // The enabled check comes first; with the module off, nothing is asked, whatever
        // requestPermission says.
        if (!isTangerineEnabled(activity) || !requestPermission) {
            return
        }
        permissionManager.requestPermissionsIfNeed(PermissionManager.Permissions.TANGERINE.permissions)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // The module starts nothing for a result; nothing to hand on.
    }

    fun release(application: Application) {
        // The module holds nothing of the app's to let go.
    }
}
