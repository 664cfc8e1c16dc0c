/*
 * Holds the fields Gson reads for every entry, and lets code build an entry from a link alone.
 * Subclasses add content, and makeFakeEntry fills only the title and the link.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep
import java.util.Date

/**
 * The fields every entry of the content server's feeds has: its id, title, summary, last update,
 * links (the first one is what opening the entry follows) and categories (its settings).
 *
 * id, link and updated are plain fields as Java callers read them directly; updated also has get
 * and set methods for the callers that use them.
 */
@Keep
open class YLCommonEntry {
    @JvmField
    var id: String = ""

    var title: String = ""

    var summary: String = ""

    @JvmField
    var updated: Date? = null

    @JvmField
    var link: List<YLLink> = ArrayList()

    var category: YLCategoryList = YLCategoryList()

    fun getUpdated(): Date? = updated

    fun setUpdated(updated: Date?) {
        this.updated = updated
    }

    companion object {
        /**
         * Wraps a single link into an entry, so that a link that came from outside a feed (a deep
         * link, a push, a button) can be opened like an entry of a feed. The entry takes the link's
         * title.
         */
        @JvmStatic
        fun makeFakeEntry(link: YLLink): YLCommonEntry = YLCommonEntry().also {
            // The other fields keep their defaults: empty id and summary, null updated and no
            // categories, so no setting can be read from such an entry.
            it.title = link.title
            it.link = listOf(link)
        }

        /**
         * Same as [makeFakeEntry] for a bare address and an optional MIME type; an empty type leaves
         * the choice of screen to the router.
         */
        @JvmStatic
        @JvmOverloads
        fun makeFakeEntry(href: String, type: String = ""): YLCommonEntry =
            makeFakeEntry(YLLink(href = href, type = type))
    }
}
