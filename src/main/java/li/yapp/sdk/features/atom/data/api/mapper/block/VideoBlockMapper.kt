/*
 * Builds a video block from its layout appearance and the video and placeholder links in its
 * property.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock

class VideoBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
) {
    /**
     * Both links are Uri values and missing ones become Uri.EMPTY, so swapping these two arguments
     * would still compile.
     */
    fun map(block: AtomLayoutJSON.Block, property: AtomPropertyJSON.Block?): VideoBlock =
        VideoBlock(
            block.id.orEmpty(),
            appearanceMapper.blockAppearanceMapper.mapVideo(block.appearance),
            property?.videoUrl.toUri(),
            property?.placeholderImageUrl.toUri(),
        )
}
