/*
 * Generic base of every feed. A subclass that fixes E, as YLTabbarJSON.Feed does, lets Gson read
 * the entry elements as that concrete type.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep

/**
 * The fields every feed of the content server has: id, title, its own links, its categories (the
 * screen's settings) and its entries. entry is a plain field as Java callers read it directly.
 */
@Keep
open class YLCommonFeed<E : YLCommonEntry> {
    var id: String = ""

    var title: String = ""

    var link: List<YLLink> = ArrayList()

    var category: YLCategoryList = YLCategoryList()

    @JvmField
    var entry: List<E> = ArrayList()
}
