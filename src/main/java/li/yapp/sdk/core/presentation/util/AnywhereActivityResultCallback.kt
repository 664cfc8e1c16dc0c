package li.yapp.sdk.core.presentation.util

import android.app.Activity
import androidx.activity.result.ActivityResult

/**
 * Receives the result of an activity started through AnywhereActivityResultLauncher. It is made
 * anew with its no-argument constructor for each result, so it keeps no state.
 */
interface AnywhereActivityResultCallback {
    fun onActivityResult(receivedActivity: Activity, result: ActivityResult)
}
