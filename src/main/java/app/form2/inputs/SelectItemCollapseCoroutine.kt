/*
 * Sends a collapse action with no message to the select item's bottom sheet channel. Nothing is
 * sent when the item has no channel.
 */
package app.form2.inputs

import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

internal class SelectItemCollapseCoroutine(private val item: InputSelectComponentItem) {
    suspend fun selectItem() {
        item.bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse())
    }
}
