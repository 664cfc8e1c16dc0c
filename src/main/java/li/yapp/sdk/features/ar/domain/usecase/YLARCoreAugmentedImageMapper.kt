/*
 * Converts a YLARCoreAugmentedImageJSON into YLARCoreAugmentedImageData in a single pass. An empty
 * feed id, or a missing or empty screen name, becomes null, and each entry either becomes a
 * content or is dropped.
 */
package li.yapp.sdk.features.ar.domain.usecase

import li.yapp.sdk.features.ar.data.api.YLARCoreAugmentedImageJSON
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageContent
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData

/**
 * Turns the AR feed into the images the AR screen recognises.
 */
internal object YLARCoreAugmentedImageMapper {

    private const val REL_OVERLAY = "enclosure"

    /**
     * One content per entry with an image to recognise and a picture to lay over it.
     */
    fun toData(json: YLARCoreAugmentedImageJSON): YLARCoreAugmentedImageData {
        val feed = json.feed
        return YLARCoreAugmentedImageData(
            id = feed.id.ifEmpty { null },
            screenName = feed.analytics?.screenName?.ifEmpty { null },
            contents = feed.entry.mapNotNull { entry ->
                val imageUrl = entry.contentImageUrl.ifEmpty { return@mapNotNull null }
                // Entries with no content image URL, or with no "enclosure" link, are skipped; the
                // first enclosure link supplies the overlay.
                val overlay = entry.link.firstOrNull { it.rel == REL_OVERLAY } ?: return@mapNotNull null
                // The first link whose rel is not "enclosure" becomes the tap target, and with
                // none, transitionUrl is empty. Example: links [alternate → a, enclosure → b] give
                // overlay b and transition a.
                YLARCoreAugmentedImageContent(
                    id = entry.id,
                    imageUrl = imageUrl,
                    overlayUrl = overlay.href,
                    transitionUrl = entry.link.firstOrNull { it.rel != REL_OVERLAY }?.href.orEmpty(),
                    analytics = entry.analytics,
                )
            },
        )
    }
}
