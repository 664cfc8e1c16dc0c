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

    private fun find(key: String): YLCategory? =
        firstOrNull { it.scheme.substringAfterLast('/') == key }
}
