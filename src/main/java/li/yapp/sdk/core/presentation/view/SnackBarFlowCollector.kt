/*
 * Collects the visibility of the tab bar info failure snackbar only while the activity is at least
 * STARTED.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class SnackBarFlowCollector(
    private val activity: YLMainActivity
) {
    suspend operator fun invoke() {
        // Leaving STARTED cancels the collection, and returning restarts it.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SnackBarVisibilityCollector(activity).invoke()
        }
    }
}
