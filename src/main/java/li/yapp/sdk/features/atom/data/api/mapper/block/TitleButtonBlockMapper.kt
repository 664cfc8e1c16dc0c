/*
 * Builds a title with a button, reading the text, button label, icon and two action-and-tracking
 * pairs from the property.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock

class TitleButtonBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
) {
    /**
     * action and eventTracking come from the main fields, and buttonAction and buttonEventTracking
     * from the button fields. The pairs share types, so swapping arguments here would still
     * compile. Missing texts are "".
     */
    fun map(block: AtomLayoutJSON.Block, property: AtomPropertyJSON.Block?): TitleButtonBlock =
        TitleButtonBlock(
            block.id.orEmpty(),
            appearanceMapper.blockAppearanceMapper.mapTitleButton(block.appearance),
            property?.text.orEmpty(),
            property?.buttonText.orEmpty(),
            property?.iconUrl.toUri(),
            actionMapper.map(property?.action),
            actionMapper.mapEventTracking(property?.eventTracking),
            actionMapper.map(property?.buttonAction),
            actionMapper.mapEventTracking(property?.buttonEventTracking),
        )
}
