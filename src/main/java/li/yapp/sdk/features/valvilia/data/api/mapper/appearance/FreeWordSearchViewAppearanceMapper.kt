/*
 * Builds the free word search screen's look from its reply part. It delegates the back icon, text
 * field, history text and border to the small mappers.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance

class FreeWordSearchViewAppearanceMapper(
    private val containerAppearanceMapper: ContainerAppearanceMapper,
    private val iconImageAppearanceMapper: IconImageAppearanceMapper,
    private val listBorderAppearanceMapper: ListBorderAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val editTextAppearanceMapper: EditTextAppearanceMapper,
) {
    /**
     * The background keeps the colour string as sent, or '#FFFFFF' when missing, without parsing
     * it. The border goes through ListBorderAppearanceMapper, and only its colour is kept. A null
     * part gives all defaults.
     */
    fun map(json: AppearanceResponse.FreeWordSearchViewJSON?) = FreeWordSearchViewAppearance(
        background = FreeWordSearchViewAppearance.Background(json?.container?.backgroundColor ?: "#FFFFFF"),
        back = iconImageAppearanceMapper.map(json?.backIcon),
        editText = editTextAppearanceMapper.map(json?.editText),
        history = FreeWordSearchViewAppearance.History(
            text = textAppearanceMapper.map(json?.historyText),
            borderColor = listBorderAppearanceMapper.map(json?.listBorder).color,
        ),
    )
}
