/*
 * Lets code without an Activity reference start an intent for result from the activity that was
 * most recently resumed, and handles the result in a callback class created by reflection. setup
 * must run before activities are created, because each ComponentActivity gets its launcher
 * registered in onActivityCreated. Launchers are kept per activity and dropped on destroy.
 * Callback classes are keyed by activity class name, so a new request from the same activity class
 * replaces the pending callback class.
 */
package li.yapp.sdk.core.presentation.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import java.lang.ref.SoftReference
import java.util.WeakHashMap

class AnywhereActivityResultLauncher {
    private var activityRef: SoftReference<Activity?> = SoftReference(null)
    private val launchers = WeakHashMap<Activity, ActivityResultLauncher<Intent>>()
    private val callbackClasses = HashMap<String, Class<out AnywhereActivityResultCallback>>()

    fun setup(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if(activity is ComponentActivity) {
                    launchers[activity] = activity.registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                    ) { result ->
                        callbackClasses[activity::class.java.name]?.let { callbackClass ->
                            callbackClass.isInstance(callbackClass).let {
                                // A fresh callback instance is made for every result through the
                                // no-argument constructor, so the callback class needs one.
                                val callbackInstance = callbackClasses[activity::class.java.name]
                                    ?.getDeclaredConstructor()
                                    ?.apply { isAccessible = true }
                                    ?.newInstance()

                                callbackInstance?.onActivityResult(activity, result)
                            }
                        }
                    }
                }
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                activityRef = SoftReference(activity)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {
                launchers.remove(activity)

                // Clearing only when the destroyed activity is the stored one keeps a newer
                // resumed activity from being lost.
                activityRef.get()?.let {
                    if (it == activity) {
                        activityRef.clear()
                    }
                }
            }
            override fun onActivitySaveInstanceState(activity: Activity, savedInstanceState: Bundle) {}
        })
    }

    /**
     * Does nothing when no activity is stored or the stored one has no launcher, e.g. because it
     * is not a ComponentActivity.
     */
    fun startActivityForResult(intent: Intent, callbackClass: Class<out AnywhereActivityResultCallback>) {
        // get activity instance
        val activity = activityRef.get() ?: return

        // match ActivityResultLauncher with callback
        callbackClasses[activity::class.java.name] = callbackClass

        // launch given intent
        launchers[activity]?.launch(intent)
    }
}
