/*
 * Collects the view model's snackbar visibility flags and passes each one to a handler that shows
 * or dismisses the snackbar.
 */
package li.yapp.sdk.core.presentation.view

internal class SnackBarVisibilityCollector(
    private val activity: YLMainActivity
) {
    suspend operator fun invoke() {
        val visibilityFlow = activity.viewModel.shouldShowTabBarInfoFailureSnackBar
        visibilityFlow.collect(
            SnackBarVisibilityHandler(activity)
        )
    }
}
