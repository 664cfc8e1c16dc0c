/*
 * Builds the thumbnail shape entity from the server's thumbnail JSON.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.ThumbnailImageAppearance

/**
 * Square thumbnails unless the store gives a positive ratio.
 */
class ThumbnailImageAppearanceMapper {
    /**
     * A null, 0 or -1.5 ratio becomes 1f, while 0.75 passes through unchanged.
     */
    fun map(json: AppearanceResponse.ThumbnailJSON?) =
        ThumbnailImageAppearance(json?.aspectRatio?.takeIf { it > 0f } ?: 1f)
}
