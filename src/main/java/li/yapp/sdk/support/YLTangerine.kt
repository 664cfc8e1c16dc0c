package li.yapp.sdk.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import li.yapp.sdk.core.presentation.PermissionManager

/**
 * The Tangerine (location marketing) module. This default is used when the app bundles no
 * Tangerine module: it reports Tangerine off and its calls only log.
 */
open class YLTangerine {

    open fun isTangerineEnabled(context: Context): Boolean {
        // Off, so callers neither ask for Tangerine's permissions nor set it up.
        return false.also { Log.d(TAG, "enabled($context) $it") }
    }

    /**
     * Starts Tangerine for [activity]; [requestPermission] is true while its location permissions
     * were not asked for yet.
     */
    open fun setup(activity: Activity, permissionManager: PermissionManager, requestPermission: Boolean) {
        Log.d(TAG, "setup $activity, $requestPermission")
    }

    /** Puts Tangerine's button into [container]. */
    open fun addCustomButton(container: ViewGroup) {
        Log.d(TAG, "addCustomButton $container")
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int) {
        Log.d(TAG, "onActivityResult $requestCode, $resultCode")
    }

    open fun release(application: Application) {
        Log.d(TAG, "release $application")
    }

    companion object {
        private const val TAG = "YLTangerine"

        /** The optional module that supplies the real implementation when it is bundled. */
        private const val MODULE_CLASS_NAME = "li.yapp.tangerine.YLTangerineModule"

        /** The bundled module, or this default when the app has none. */
        fun createInstance(): YLTangerine = try {
            Class.forName(MODULE_CLASS_NAME).getDeclaredConstructor().newInstance() as? YLTangerine
                ?: YLTangerine()
        } catch (e: ReflectiveOperationException) {
            Log.d(TAG, e.message.toString())
            YLTangerine()
        }
    }
}
