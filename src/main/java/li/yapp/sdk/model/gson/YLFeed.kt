/*
 * Adds the author list to feeds; it is empty when the JSON has none.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep

/**
 * A feed whose entries carry content, with the feed's authors (such as an album's artist).
 */
@Keep
open class YLFeed<E : YLEntry> : YLCommonFeed<E>() {
    var author: List<YLAuthor> = ArrayList()
}
