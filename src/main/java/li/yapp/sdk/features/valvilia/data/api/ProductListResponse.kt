/*
 * Gson model of one page of product results and of a single product, which ProductResponse reuses
 * for the detail reply. A product carries a list price and a sale price, status flags, images and
 * variations. Every value may be null, so each reader must supply its own fallback.
 */
package li.yapp.sdk.features.valvilia.data.api

import com.google.gson.annotations.SerializedName

/**
 * One page of a product search. Gson ignores Kotlin nullability: a missing key leaves a field null.
 */
data class ProductListResponse(
    @SerializedName("screen_name_id")
    val screenNameId: String?,
    @SerializedName("total_count")
    val totalCount: Int?,
    @SerializedName("cart_url")
    val cartUrl: String?,
    @SerializedName("items")
    val items: List<ProductJSON>?,
)

/**
 * Shared by list items and the detail reply; any field, the id included, may be null.
 */
data class ProductJSON(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("price")
    val price: PriceJSON?,
    @SerializedName("sale_price")
    val salePrice: PriceJSON?,
    @SerializedName("status")
    val status: StatusJSON?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("favorite_id")
    val favoriteId: String?,
    /** A product opened in a web page instead of the detail screen has its page here. */
    @SerializedName("lite_detail_url")
    val liteDetailUrl: String?,
    @SerializedName("images")
    val images: List<ImageJSON>?,
    @SerializedName("variations")
    val variations: List<VariationJSON>?,
) {
    /**
     * value holds the amount as a Long and text the string ready to show. The sale price uses the
     * same shape.
     */
    data class PriceJSON(
        @SerializedName("value")
        val value: Long?,
        @SerializedName("text")
        val text: String?,
    )

    /**
     * Three independent flags; a missing flag stays null rather than false.
     */
    data class StatusJSON(
        @SerializedName("is_sale")
        val isSale: Boolean?,
        @SerializedName("is_new")
        val isNew: Boolean?,
        @SerializedName("is_sold_out")
        val isSoldOut: Boolean?,
    )

    /**
     * priority orders a product's images; this model keeps them in reply order and does not sort
     * them.
     */
    data class ImageJSON(
        @SerializedName("url")
        val url: String?,
        @SerializedName("priority")
        val priority: Int?,
    )

    /** One colour and size of the product, with its own stock and SKU. */
    data class VariationJSON(
        @SerializedName("sku")
        val sku: String?,
        @SerializedName("color")
        val color: String?,
        @SerializedName("color_code")
        val colorCode: String?,
        @SerializedName("size")
        val size: String?,
        @SerializedName("stock")
        val stock: Int?,
    )
}
