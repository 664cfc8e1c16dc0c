/*
 * Gson model of the store's filter and sort choices. ChildQueryParamsResponse is the narrower
 * reply with only the colours and sizes for one category and brand. QueryParamsMapper turns this
 * model into QueryParamInfo.
 */
package li.yapp.sdk.features.valvilia.data.api

import com.google.gson.annotations.SerializedName

/**
 * The store's filters and sorts.
 */
data class QueryParamsResponse(
    @SerializedName("categories")
    val categories: List<NodeJSON>?,
    @SerializedName("brands")
    val brands: List<NodeJSON>?,
    @SerializedName("colors")
    val colors: List<NodeJSON>?,
    @SerializedName("sizes")
    val sizes: List<NodeJSON>?,
    @SerializedName("toggles")
    val toggles: List<ToggleJSON>?,
    @SerializedName("sorts")
    val sorts: List<SortJSON>?,
    /** The filter screen's row titles, by query key (category_id, brand_id, color_id, size_id, min_price, sort). */
    @SerializedName("labels")
    val labels: Map<String, String>?,
) {
    /**
     * A node may nest children to any depth. The mapper walks them recursively for categories and
     * brands, but reads only the top level for colours and sizes.
     */
    data class NodeJSON(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("children")
        val children: List<NodeJSON>?,
    )

    /**
     * The mapper drops a toggle without a key, shows the key when the name is missing, and starts
     * every toggle switched off.
     */
    data class ToggleJSON(
        @SerializedName("key")
        val key: String?,
        @SerializedName("name")
        val name: String?,
    )

    /**
     * default marks the preselected sort, and a missing one counts as false. A sort without a
     * value is dropped.
     */
    data class SortJSON(
        @SerializedName("name")
        val name: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("default")
        val default: Boolean?,
    )
}

/**
 * The colours and sizes offered within a category and brand.
 */
data class ChildQueryParamsResponse(
    @SerializedName("colors")
    val colors: List<QueryParamsResponse.NodeJSON>?,
    @SerializedName("sizes")
    val sizes: List<QueryParamsResponse.NodeJSON>?,
)
