/*
 * Maps the photo-frame JSON to YLPhotoFrameData in one pass: an empty id and an empty screen name
 * become null, and entries without a frame image are dropped while the rest keep their order.
 */
package li.yapp.sdk.features.photoframe.domain.usecase

import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameData

/**
 * Turns the photo-frame feed into the screen's frames.
 */
internal object YLPhotoFrameMapper {

    /**
     * One cell per entry with a frame image; the screen event's name comes from the feed's
     * analytics (none when empty).
     */
    fun toPhotoFrameData(json: YLPhotoFrameJSON): YLPhotoFrameData {
        val feed = json.feed
        return YLPhotoFrameData(
            id = feed.id.ifEmpty { null },
            screenName = feed.analytics?.screenName?.ifEmpty { null },
            cells = feed.entry.mapNotNull { entry ->
                val url = entry.contentImageUrl.ifEmpty { return@mapNotNull null }
                // Example: three entries, the middle one without an image URL, give two cells for
                // the first and third; summary and analytics pass through as they are.
                YLPhotoFrameCell(url, entry.summary, entry.analytics)
            },
        )
    }
}
