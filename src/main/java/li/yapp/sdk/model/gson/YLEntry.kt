package li.yapp.sdk.model.gson

import androidx.annotation.Keep

/**
 * An entry with content: the icon or page source of a tab, a cell or an item. content is a plain
 * field as Java callers read it directly.
 */
@Keep
open class YLEntry : YLCommonEntry() {
    @JvmField
    var content: YLContent? = null
}
