/*
 * Maps a YLPhotoJSON feed to domain objects: toPhotoInfo for an album, toPhotoDetailInfo for a
 * gallery. Both keep the feed's id and title and build one cell per entry from its first link,
 * dropping entries that have none. They differ only in the cell type, the summary and the square
 * flag.
 */
package li.yapp.sdk.features.photo.data

import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo
import li.yapp.sdk.model.gson.YLContent

/**
 * Turns the photo server's feeds into the album and gallery the screens show.
 */
internal object YLPhotoMapper {

    /**
     * Compared with the part of a category scheme after its last '/'. A scheme ending in
     * "/photo?square" matches, and so does a scheme that is exactly the key. Only the first
     * matching category's term is read.
     */
    private const val SQUARE_KEY = "photo?square"

    /**
     * The album: one cell per entry that has a link to open.
     */
    fun toPhotoInfo(json: YLPhotoJSON): YLPhotoInfo {
        val feed = json.feed
        return YLPhotoInfo(
            id = feed.id,
            title = feed.title,
            cells = feed.entry.mapNotNull { entry ->
                val link = entry.link.firstOrNull() ?: return@mapNotNull null
                YLPhotoCell(entry.id, entry.title, link, entry.content ?: YLContent())
            },
        )
    }

    /**
     * One gallery: its photos (the first link is the full image, content the thumbnail) and
     * whether its grid crops the thumbnails square (category "photo?square" with term "1").
     */
    fun toPhotoDetailInfo(json: YLPhotoJSON): YLPhotoDetailInfo {
        val feed = json.feed
        return YLPhotoDetailInfo(
            id = feed.id,
            title = feed.title,
            isSquare = feed.category.firstOrNull { it.scheme.substringAfterLast('/') == SQUARE_KEY }
                ?.term == "1",
            cells = feed.entry.mapNotNull { entry ->
                val link = entry.link.firstOrNull() ?: return@mapNotNull null
                YLPhotoDetailCell(entry.id, entry.title, link, entry.content ?: YLContent(), entry.summary)
            },
        )
    }
}
