/*
 * Collects the view model's design settings flow and hands each value to a new applier bound to
 * the activity.
 */
package li.yapp.sdk.core.presentation.view

internal class DesignSettingsFlowCollector(
    private val activity: YLMainActivity
) {
    suspend operator fun invoke() {
        val designSettingsFlow = activity.viewModel.applicationDesignSettings
        designSettingsFlow.collect(
            DesignSettingsApplier(activity)
        )
    }
}
