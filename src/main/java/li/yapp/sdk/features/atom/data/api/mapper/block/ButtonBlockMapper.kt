/*
 * Builds a button block from its layout appearance and from the label, icon, action and tracking
 * in its property.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock

class ButtonBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
) {
    /**
     * buttonText wins whenever it is present, even as "". Only a missing one falls back to text,
     * and then to "". Without a property, the label is "" and the icon is Uri.EMPTY.
     */
    fun map(block: AtomLayoutJSON.Block, property: AtomPropertyJSON.Block?): ButtonBlock =
        ButtonBlock(
            block.id.orEmpty(),
            appearanceMapper.blockAppearanceMapper.mapButton(block.appearance),
            property?.buttonText ?: property?.text.orEmpty(),
            property?.iconUrl.toUri(),
            actionMapper.map(property?.action),
            actionMapper.mapEventTracking(property?.eventTracking),
        )
}
