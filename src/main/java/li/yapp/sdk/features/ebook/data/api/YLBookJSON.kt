/*
 * Book feed model using the shared feed and entry base types, with each entry adding an author
 * list that starts empty.
 */
package li.yapp.sdk.features.ebook.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAuthor
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

@Keep
class YLBookJSON {
    var feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry() {
        var author: List<YLAuthor> = mutableListOf()
    }
}
