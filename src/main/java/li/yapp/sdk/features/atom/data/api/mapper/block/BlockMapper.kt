/*
 * Routes one layout block to the mapper for its type string, passing each mapper only the inputs
 * it reads.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock

/**
 * Hands each block to the mapper of its type; a type this version does not know becomes an
 * UnknownBlock.
 */
class BlockMapper(
    private val gridBlockMapper: GridBlockMapper,
    private val horizontalScrollBlockMapper: HorizontalScrollBlockMapper,
    private val carouselBlockMapper: CarouselBlockMapper,
    private val titleBlockMapper: TitleBlockMapper,
    private val titleButtonBlockMapper: TitleButtonBlockMapper,
    private val buttonBlockMapper: ButtonBlockMapper,
    private val pointCardBlockMapper: PointCardBlockMapper,
    private val videoBlockMapper: VideoBlockMapper,
) {
    /**
     * List blocks (grid, horizontal scroll, carousel) get the page id for their data requests but
     * no property, because their items come from the server. Title, title button, button and video
     * get only the property, and the point card gets both. property is null when no property
     * shares the block's id. A missing type becomes an UnknownBlock with an empty type.
     */
    fun map(pageId: String, block: AtomLayoutJSON.Block, property: AtomPropertyJSON.Block?): Block =
        when (block.type) {
            "grid" -> gridBlockMapper.map(pageId, block)
            "horizontal_scroll" -> horizontalScrollBlockMapper.map(pageId, block)
            "carousel" -> carouselBlockMapper.map(pageId, block)
            "title" -> titleBlockMapper.map(block, property)
            "title_button" -> titleButtonBlockMapper.map(block, property)
            "button" -> buttonBlockMapper.map(block, property)
            "point_card" -> pointCardBlockMapper.map(pageId, block, property)
            "video" -> videoBlockMapper.map(block, property)
            else -> UnknownBlock(block.id.orEmpty(), block.type.orEmpty())
        }
}

