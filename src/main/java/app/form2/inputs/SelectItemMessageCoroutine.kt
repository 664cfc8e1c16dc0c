/*
 * Collapses the select item's bottom sheet and attaches the maximum-selection validation message
 * to the collapse action.
 */
package app.form2.inputs

import li.yapp.sdk.R
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

internal class SelectItemMessageCoroutine(private val item: InputSelectComponentItem) {
    suspend fun selectItem() {
        // An item with no bound view yields an empty message, and the collapse is still sent.
        val message = item.binding?.root?.context?.getString(R.string.form2_validation_error_message_select_max) ?: ""
        item.bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse(message))
    }
}
