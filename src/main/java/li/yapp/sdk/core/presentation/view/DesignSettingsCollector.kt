/*
 * Collects design settings only while the activity is at least STARTED.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class DesignSettingsCollector(
    private val activity: YLMainActivity
) {
    suspend operator fun invoke() {
        // Falling below STARTED cancels the collection, and each return to STARTED restarts it.
        // This call suspends until the activity is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            DesignSettingsFlowCollector(activity).invoke()
        }
    }
}
