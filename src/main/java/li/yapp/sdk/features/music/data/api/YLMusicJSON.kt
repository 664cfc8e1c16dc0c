/*
 * Models the music layout response: a feed that adds an icon, holding entries that each add a
 * source icon and an author list; @Keep stops shrinking from renaming these fields.
 */
package li.yapp.sdk.features.music.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAuthor
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

@Keep
data class YLMusicJSON(
    val feed: Feed
) {
    @Keep
    data class Feed(
        val icon: String
    ) : YLFeed<Entry>()

    @Keep
    data class Entry(
        val source: Source,
        val author: List<YLAuthor>
    ) : YLEntry() {
        @Keep
        data class Source(
            val icon: String
        )
    }
}
