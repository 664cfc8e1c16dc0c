/*
 * Converts a video block into its blueprint, carrying the block along with its appearance, video
 * URI and placeholder image URI.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import java.security.InvalidParameterException

/**
 * Holds no state, so a single instance can map every video block.
 */
class VideoBlockMapper : ViewBlueprintMapper {
    /**
     * Video content is taken from the block, so the accessor is not read.
     */
    override fun mapToBlueprint(receiver: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Receivers other than VideoBlock throw InvalidParameterException.
        val block = receiver as? VideoBlock
            ?: throw InvalidParameterException("VideoBlockMapper only supports VideoBlock.")
        // The whole block is passed as well as the individual fields, so the blueprint can reach
        // anything else on it.
        return VideoPlayerBlockViewBlueprint(
            block = block,
            appearance = block.appearance,
            videoUri = block.videoUri,
            placeholderImageUri = block.placeholderImageUri,
        )
    }
}
