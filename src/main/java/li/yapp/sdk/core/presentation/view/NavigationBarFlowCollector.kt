/*
 * Collects navigation bar buttons only while the activity is at least STARTED.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class NavigationBarFlowCollector(
    private val activity: YLMainActivity
) {
    suspend operator fun invoke() {
        // Falling below STARTED cancels the collection, and each return to STARTED restarts it
        // with a new collector.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            NavigationBarButtonsCollector(activity).invoke()
        }
    }
}
