/*
 * Runs the combined tab bar drawing only while the activity is at least STARTED.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class TabBarFlowCollector(
    private val activity: YLMainActivity
) {
    suspend operator fun invoke() {
        // Leaving STARTED cancels the drawing, and returning restarts it with a fresh combine.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TabBarCombineCollector(activity).invoke()
        }
    }
}
