/*
 * Builds a text field's look from its text style and hint colour.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.EditTextAppearance

class EditTextAppearanceMapper(private val textAppearanceMapper: TextAppearanceMapper) {
    /**
     * The style comes from TextAppearanceMapper. The hint colour falls back to light grey when
     * missing or unreadable.
     */
    fun map(json: AppearanceResponse.EditTextJSON?) = EditTextAppearance(
        text = textAppearanceMapper.map(json?.text),
        placeholderColor = parseColor(json?.placeholderColor, Color.LTGRAY),
    )
}
