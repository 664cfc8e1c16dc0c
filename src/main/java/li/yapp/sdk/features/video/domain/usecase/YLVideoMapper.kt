/*
 * Maps a parsed video feed in one pass. Every entry becomes a YLVideoContent, and four feed
 * categories become the screen settings. Each setting is read by the private value helper, with a
 * fixed default when it is missing or unknown.
 */
package li.yapp.sdk.features.video.domain.usecase

import android.net.Uri
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.model.gson.YLCategoryList

/**
 * Turns a video feed into the list screen's data.
 */
internal object YLVideoMapper {

    /**
     * The videos, and the list's settings read from the feed's categories: "video?header" ("1" shows
     * the header), "video?header-type" ("toggle", else tabs), "video?style" ("list", else
     * timeline) and "video?youtube-play-type" ("in-app", else the YouTube app).
     */
    fun toVideoData(json: YLVideoJSON): YLVideoData {
        val feed = json.feed
        // Only an entry's first link counts, and an empty or missing href gives Uri.EMPTY. The
        // header shows only for exactly "1", so "true" hides it.
        return YLVideoData(
            id = feed.id,
            title = feed.title,
            contents = feed.entry.map { entry ->
                YLVideoContent(
                    id = entry.id,
                    title = entry.title,
                    linkUri = entry.link.firstOrNull()?.href?.takeIf { it.isNotEmpty() }
                        ?.let { Uri.parse(it) } ?: Uri.EMPTY,
                    imageUrlString = entry.contentImageUrl,
                )
            },
            headerVisibility = feed.category.value("video?header") == "1",
            tabType = when (feed.category.value("video?header-type")) {
                "toggle" -> YLVideoData.HeaderType.TOGGLE
                else -> YLVideoData.HeaderType.TAB
            },
            style = when (feed.category.value("video?style")) {
                "list" -> YLVideoData.Style.LIST
                else -> YLVideoData.Style.TIMELINE
            },
            youtubePlayType = when (feed.category.value("video?youtube-play-type")) {
                "in-app" -> YLVideoData.YoutubePlayType.IN_APP
                else -> YLVideoData.YoutubePlayType.YOUTUBE_APP
            },
        )
    }

    /**
     * Compares the text after the scheme's last '/', or the whole scheme when it has no '/':
     * "a/b/video?style" matches "video?style". The first match wins, and no match gives null and
     * so the default.
     */
    private fun YLCategoryList.value(key: String): String? =
        firstOrNull { it.scheme.substringAfterLast('/') == key }?.term
}
