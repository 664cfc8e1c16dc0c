/*
 * Observes a date input's error list, writing the decorated messages under the field and switching
 * the field's background between the error shape and the normal shape with its tint.
 */
package app.form2.inputs

import android.content.Context
import androidx.lifecycle.Observer
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape

internal class DateErrorObserver(private val binding: ItemForm2InputDateComponentBinding, private val appearance: InputDateComponentInfo.Appearance, private val context: Context) : Observer<List<String>> {
    override fun onChanged(errorMessages: List<String>) {

        binding.errorMessage.text = appearance.error.decorateErrorMessages(context, errorMessages)

        // Any message switches to the error background, and an empty list restores the normal
        // shape and tint, so the same observer both sets and clears the error state.
        if (errorMessages.isNotEmpty()) {
            binding.floatingLabelLayout.setBackgroundShape(appearance.error.background)
        } else {
            binding.floatingLabelLayout.setBackgroundShape(appearance.backgroundShape, appearance.backgroundTintShape)
        }
    }

}
