/*
 * Builds the filter screen's look from its reply part, one small mapper per part.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchViewAppearance

class SearchViewAppearanceMapper(
    private val containerAppearanceMapper: ContainerAppearanceMapper,
    private val iconImageAppearanceMapper: IconImageAppearanceMapper,
    private val priceTextBoxAppearanceMapper: PriceTextBoxAppearanceMapper,
    private val radioButtonAppearanceMapper: RadioButtonAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
) {
    /**
     * title and selectedTitle both go through the same TextAppearanceMapper, so they share its
     * defaults when missing. The back icon falls back to dark grey and the container to white.
     */
    fun map(json: AppearanceResponse.SearchViewJSON?) = SearchViewAppearance(
        container = containerAppearanceMapper.map(json?.container),
        back = iconImageAppearanceMapper.map(json?.backIcon),
        priceTextBox = priceTextBoxAppearanceMapper.map(json?.priceTextBox),
        radioButton = radioButtonAppearanceMapper.map(json?.radioButton),
        title = textAppearanceMapper.map(json?.title),
        selectedTitle = textAppearanceMapper.map(json?.selectedTitle),
    )
}
