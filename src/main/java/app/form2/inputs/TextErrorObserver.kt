/*
 * Observes a text input's error list, writing the decorated messages under the field and setting
 * the text input layout's background. Appearance is read from the item's component info on each
 * change, not captured when the observer is built.
 */
package app.form2.inputs

import android.content.Context
import androidx.lifecycle.Observer
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape

internal class TextErrorObserver(private val binding: ItemForm2InputTextComponentBinding, private val item: InputTextComponentItem, private val context: Context) : Observer<List<String>> {
    override fun onChanged(errorMessages: List<String>) {

        binding.errorMessage.text = item.componentInfo.appearance.error.decorateErrorMessages(context, errorMessages)

        // A non-empty list selects the error background, and an empty one restores the normal
        // shape and tint, clearing an earlier error.
        if (errorMessages.isNotEmpty()) {
            binding.textInputLayout.setBackgroundShape(item.componentInfo.appearance.error.background)
        } else {
            binding.textInputLayout.setBackgroundShape(item.componentInfo.appearance.backgroundShape, item.componentInfo.appearance.backgroundTintShape)
        }
    }

}
