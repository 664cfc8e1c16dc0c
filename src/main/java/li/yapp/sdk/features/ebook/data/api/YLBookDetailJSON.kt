/*
 * Book detail feed model whose entries carry an author list and can render the author names as a
 * single string.
 */
package li.yapp.sdk.features.ebook.data.api

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import li.yapp.sdk.R
import li.yapp.sdk.model.gson.YLAuthor
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

@Keep
class YLBookDetailJSON {
    var feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry() {
        var author: List<YLAuthor> = mutableListOf()
        // Joins author names with the localized shop_comma separator; an empty author list gives
        // an empty string.
        fun authorsWithComma(context: Context): String {
            return TextUtils.join(
                context.getString(R.string.shop_comma),
                this.author.map { it.name }
            )
        }
    }
}
