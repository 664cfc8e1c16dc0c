/*
 * Answers setting look-ups over a feed's or entry's category list by matching each key against the
 * last path segment of a category scheme. All three public reads go through find, so when several
 * categories match, the first one wins.
 */
package li.yapp.sdk.model.gson

import android.content.Context
import androidx.annotation.Keep

/**
 * The categories of a feed or entry, read as settings: a key such as "custom?can-go-back" names the
 * category whose scheme ends with "/" followed by that key.
 */
@Keep
class YLCategoryList : ArrayList<YLCategory>() {

    /**
     * Whether a category for the key is present, even with an empty term. The context is taken for
     * the callers' sake; the match reads only the schemes.
     */
    fun hasCategoryValue(context: Context, key: String): Boolean = find(key) != null

    /**
     * The term of the first category for the key, or null when there is none.
     */
    fun getCategoryValue(context: Context, key: String): String? = find(key)?.term

    /**
     * The term of the appearance setting named key, held by the category whose scheme ends with
     * "appearance?" and the key (as in "https://app.example/ns#!/appearance?title-color"); null when
     * there is none.
     */
    fun getCategoryAppearance(context: Context, key: String): String? =
        getCategoryValue(context, "appearance?$key")

    private fun find(key: String): YLCategory? =
        firstOrNull { it.scheme.substringAfterLast('/') == key }
}
