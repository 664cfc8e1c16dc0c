/*
 * Builds a grid block whose items arrive later through ItemMapper's data flow, keyed by page id
 * and block id.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock

/**
 * The block's items are fetched from the server once the page is shown, again each time its
 * runtime parameters change.
 */
class GridBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val itemMapper: ItemMapper,
) {
    /**
     * The grid's own appearance comes from mapGrid, and each fetched item carries its own
     * appearance.
     */
    fun map(pageId: String, block: AtomLayoutJSON.Block): GridBlock {
        // The block and its data requests use this one id; a missing id is "" in both.
        val id = block.id.orEmpty()
        return GridBlock(
            id,
            appearanceMapper.blockAppearanceMapper.mapGrid(block.appearance),
            block.optionalParameters.toRuntimeParameterClasses(),
            itemMapper.dataFlowBuilder(pageId, id),
        )
    }
}
