/*
 * Shows the generic error snackbar through the view model's callback.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

class ReloadErrorNotifier(
    private val model: YLValviLiaDetailViewModel
) {
    fun notifyError() {
        model.callback.showErrorSnackbar()
    }
}
