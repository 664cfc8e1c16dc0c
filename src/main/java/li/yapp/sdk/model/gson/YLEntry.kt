/*
 * Adds an optional content block to the common entry and derives the image address and the stated
 * size from it.
 */
package li.yapp.sdk.model.gson

import android.content.Context
import androidx.annotation.Keep
import li.yapp.sdk.core.util.YLImageUtil

/**
 * An entry with content: the icon or page source of a tab, a cell or an item. content is a plain
 * field as Java callers read it directly.
 */
@Keep
open class YLEntry : YLCommonEntry() {
    /**
     * Null when the JSON has no content block; contentImageUrl then gives "" and
     * getContentImageSize returns null without calling the parser.
     */
    @JvmField
    var content: YLContent? = null

    /**
     * The address of the content's image; empty when there is none.
     */
    val contentImageUrl: String
        get() = content?.src.orEmpty()

    /**
     * The size the content's image address states, or null when it states none.
     */
    fun getContentImageSize(context: Context): YLImageUtil.Size? =
        contentImageUrl.takeIf { it.isNotEmpty() }?.let { YLImageUtil.parseImageUrlToSize(context, it) }
}
