/*
 * Shows or dismisses the tab bar info failure snackbar according to each emitted flag.
 */
package li.yapp.sdk.core.presentation.view

internal class SnackBarVisibilityHandler(
    private val activity: YLMainActivity
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.showTabBarInfoFailureSnackBar()
        } else {
            // If the activity holds no snackbar, a false value does nothing.
            activity.tabBarSnackbar?.dismiss()
        }
    }
}
