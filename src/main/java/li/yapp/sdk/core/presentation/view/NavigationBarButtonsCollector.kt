/*
 * Collects the view model's navigation bar button lists and passes each one to a renderer that
 * redraws the bar.
 */
package li.yapp.sdk.core.presentation.view

internal class NavigationBarButtonsCollector(
    private val activity: YLMainActivity
) {
    suspend operator fun invoke() {
        val buttonsFlow = activity.viewModel.navigationBarButtons
        buttonsFlow.collect(
            NavigationBarButtonsRenderer(activity)
        )
    }
}
