/*
 * Holds the product search as mutable, parcelable fields. It writes them out as a query string for
 * the list request, or as a text of bare values, and rebuilds them from a link's query. Both
 * directions use the same KEY_ constants, and lists travel as one comma-joined value.
 */
package li.yapp.sdk.features.valvilia.domain.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import java.net.URLEncoder

/**
 * What the product list is searched by: the free word, the filters and the sort.
 */
@Parcelize
data class SearchParam(
    var freeWord: String? = null,
    var categoryId: String? = null,
    var brandId: String? = null,
    var colorIds: List<String>? = null,
    var sizeIds: List<String>? = null,
    var minPrice: String? = null,
    var maxPrice: String? = null,
    var toggles: List<QueryParamInfo.Toggle>? = null,
    var sort: String? = null,
) : Parcelable {

    /**
     * The set values in a fixed order, as key=value (URL-encoded) joined by separator, or as the
     * bare values when withKey is false. Lists go as one comma-joined value; a toggle only while
     * on, as key=1 (its label without keys).
     */
    fun getStringParam(separator: String = "&", withKey: Boolean = true): String {
        // Pairs keep the order they are added in, which fixes the key order of the result; sort
        // always comes last, after the toggles.
        val pairs = mutableListOf<Pair<String, String>>()
        fun add(key: String, value: String?) {
            // Null and empty strings are both skipped, so an empty list joins to "" and drops its
            // key too.
            if (!value.isNullOrEmpty()) pairs.add(key to value)
        }
        add(KEY_FREE_WORD, freeWord)
        add(KEY_CATEGORY_ID, categoryId)
        add(KEY_BRAND_ID, brandId)
        // Example: colorIds ["3","7"] becomes color_id=3%2C7, because the whole joined value is
        // URL-encoded.
        add(KEY_COLOR_ID, colorIds?.joinToString(","))
        add(KEY_SIZE_ID, sizeIds?.joinToString(","))
        add(KEY_MIN_PRICE, minPrice)
        add(KEY_MAX_PRICE, maxPrice)
        // Only toggles whose value is true are written; with withKey false their label is the
        // text, as in "Sale".
        toggles?.filter { it.value }?.forEach {
            pairs.add(it.key to if (withKey) "1" else it.label)
        }
        add(KEY_SORT, sort)
        // With withKey, keyword "a b" gives keyword=a+b, since URLEncoder writes spaces as +;
        // without it, values stay unencoded, e.g. separator ", " gives "shoes, 3,7".
        return pairs.joinToString(separator) { (key, value) ->
            if (withKey) "$key=${URLEncoder.encode(value, "UTF-8")}" else value
        }
    }

    companion object {
        const val KEY_FREE_WORD = "keyword"
        const val KEY_CATEGORY_ID = "category_id"
        const val KEY_BRAND_ID = "brand_id"
        const val KEY_COLOR_ID = "color_id"
        const val KEY_SIZE_ID = "size_id"
        const val KEY_MIN_PRICE = "min_price"
        const val KEY_MAX_PRICE = "max_price"
        const val KEY_SORT = "sort"

        /**
         * Reads the search a link opens with from its query; toggles are left unset, since their
         * keys come with the store's query params.
         */
        fun getSearchParamFromUri(uri: Uri): SearchParam {
            // A parameter that is present but empty reads as null, the same as one that is absent.
            fun get(key: String) = uri.getQueryParameter(key)?.takeIf { it.isNotEmpty() }
            return SearchParam(
                freeWord = get(KEY_FREE_WORD),
                categoryId = get(KEY_CATEGORY_ID),
                brandId = get(KEY_BRAND_ID),
                colorIds = get(KEY_COLOR_ID)?.split(","),
                sizeIds = get(KEY_SIZE_ID)?.split(","),
                minPrice = get(KEY_MIN_PRICE),
                maxPrice = get(KEY_MAX_PRICE),
                sort = get(KEY_SORT),
            )
        }
    }
}
