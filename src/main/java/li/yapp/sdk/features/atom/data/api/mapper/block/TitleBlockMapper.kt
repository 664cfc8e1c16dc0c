/*
 * Builds a title block from its layout appearance and the text in its property.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock

class TitleBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
) {
    /**
     * Without a property, or without text in it, the title text is "".
     */
    fun map(block: AtomLayoutJSON.Block, property: AtomPropertyJSON.Block?): TitleBlock =
        TitleBlock(
            block.id.orEmpty(),
            appearanceMapper.blockAppearanceMapper.mapTitle(block.appearance),
            property?.text.orEmpty(),
        )
}
