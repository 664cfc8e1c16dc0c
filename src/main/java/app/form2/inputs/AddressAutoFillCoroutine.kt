/*
 * Fetches an address suggestion for an address input through the item's view model, then either
 * hands it straight to the callback or asks the user before overwriting. Nothing happens when the
 * item has no bound view, the view has no context, the lookup returns null, or the result has no
 * prefecture selection. Each field already filled in is compared with the result, and any mismatch
 * routes through a yes/no dialog whose positive button passes the result to the same callback.
 */
package app.form2.inputs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem

internal class AddressAutoFillCoroutine(private val item: InputAddressComponentItem, private val info: InputAddressComponentInfo, val callback: (InputAddressComponentInfo) -> Unit) {
    suspend fun autoFill() {
        // The dialog needs a Context from the bound view, so an unbound item stops here before the
        // lookup runs.
        val root = item.binding?.root ?: return

        val context: Context = root.context ?: return
        val apiAddressInfo = item.viewModel.autoFillAddress(info) ?: return

        // A result without a prefecture selection counts as no match, and nothing is applied.
        if (apiAddressInfo.prefectureFieldInfo.selectionIds.isEmpty()) {
            return
        }

        // Apply directly unless a field that is already filled in would get a different value
        var isOverride = true

        // Prefecture only conflicts when the user has already chosen one, so an empty current
        // selection never triggers the dialog.
        if (info.prefectureFieldInfo.selectionIds.isNotEmpty()) {
            if (info.prefectureFieldInfo.selectionIds != apiAddressInfo.prefectureFieldInfo.selectionIds) {
                isOverride = false
            }
        }

        // For city and each address line, a conflict needs both values to be non-empty and
        // different. For example, a current "A" against a blank result value keeps isOverride
        // true.
        if (info.cityFieldInfo.value.isNotEmpty() && apiAddressInfo.cityFieldInfo.value.isNotEmpty()) {
            if (info.cityFieldInfo.value != apiAddressInfo.cityFieldInfo.value) {
                isOverride = false
            }
        }

        if (!info.address1FieldInfo?.value.isNullOrEmpty() && !apiAddressInfo.address1FieldInfo?.value.isNullOrEmpty()) {
            if (info.address1FieldInfo?.value != apiAddressInfo.address1FieldInfo?.value) {
                isOverride = false
            }
        }

        if (!info.address2FieldInfo?.value.isNullOrEmpty() && !apiAddressInfo.address2FieldInfo?.value.isNullOrEmpty()) {
            if (info.address2FieldInfo?.value != apiAddressInfo.address2FieldInfo?.value) {
                isOverride = false
            }
        }

        if (!info.address3FieldInfo?.value.isNullOrEmpty() && !apiAddressInfo.address3FieldInfo?.value.isNullOrEmpty()) {
            if (info.address3FieldInfo?.value != apiAddressInfo.address3FieldInfo?.value) {
                isOverride = false
            }
        }

        if (isOverride) {
            callback(apiAddressInfo)
            return
        }

        // Answering no closes the dialog without calling the callback, so the current values stay
        // as they are.
        AlertDialog.Builder(context)
            .setMessage(R.string.form2_text_input_number_confirm_override)
            .setPositiveButton(android.R.string.yes, AddressDialogClickListener(callback, apiAddressInfo))
            .setNegativeButton(android.R.string.no, null)
            .show()
    }
}
