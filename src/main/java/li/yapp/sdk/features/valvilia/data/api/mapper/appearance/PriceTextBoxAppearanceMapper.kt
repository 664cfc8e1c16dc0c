/*
 * Builds the price input box's look from its container and text parts.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.PriceTextBoxAppearance

class PriceTextBoxAppearanceMapper(
    private val containerAppearanceMapper: ContainerAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
) {
    /**
     * The box colour falls back to white through ContainerAppearanceMapper, and the text style
     * comes from TextAppearanceMapper.
     */
    fun map(json: AppearanceResponse.PriceTextBoxJSON?) = PriceTextBoxAppearance(
        container = containerAppearanceMapper.map(json?.container),
        text = textAppearanceMapper.map(json?.text),
    )
}
