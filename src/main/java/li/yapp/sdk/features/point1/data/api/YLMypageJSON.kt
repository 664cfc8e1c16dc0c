/*
 * Models a my-page JSON response as a feed of entries whose category list is turned into a
 * ParsedCategory on first request. ParsedCategory runs the base category parsing and then adds an
 * optional blur-effect-style number.
 */
package li.yapp.sdk.features.point1.data.api

import android.content.Context
import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLBaseParsedCategory
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

@Keep
class YLMypageJSON {

    val feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>() {

        // Marked transient so Gson neither reads nor writes it. It is filled on the first
        // getParsedCategory call and reused afterwards, even when a later call passes a different
        // context.
        @Transient
        private var parsedCategory: ParsedCategory? = null

        fun getParsedCategory(context: Context): ParsedCategory {
            parsedCategory = parsedCategory ?: ParsedCategory().also {
                it.parse(context, category)
            }
            return parsedCategory!!
        }
    }

    class ParsedCategory : YLBaseParsedCategory() {

        /**
         * Stays -1 when the category is absent. A present value goes through toInt, so a
         * non-numeric value throws NumberFormatException.
         */
        var myPageBlurEffectStyle = -1

        override fun parse(context: Context, categories: YLCategoryList) {
            super.parse(context, categories)
            if (categories.hasCategoryValue(context, "mypage?blur-effect-style")) {
                myPageBlurEffectStyle =
                    categories.getCategoryValue(context, "mypage?blur-effect-style")!!.toInt()
            }
        }
    }

    @Keep
    class Entry : YLEntry()
}
