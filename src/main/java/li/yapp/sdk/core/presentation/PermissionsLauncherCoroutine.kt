/*
 * Resets the shared PermissionManager.isRequestingPermission flag after each resume; invoking it
 * suspends until the activity's lifecycle is destroyed.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.delay

class PermissionsLauncherCoroutine(private val activity: Activity) {

    suspend operator fun invoke() {
        activity as ComponentActivity
        // 画面復帰から2秒後に権限リクエスト中のフラグを解除する
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Leaving RESUMED within these 2000 ms cancels the block, so the flag is cleared only
            // after an uninterrupted resume.
            delay(2000L)
            PermissionManager.isRequestingPermission = false
        }
    }
}
