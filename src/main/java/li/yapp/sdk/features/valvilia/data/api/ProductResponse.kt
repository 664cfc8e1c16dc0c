package li.yapp.sdk.features.valvilia.data.api

import com.google.gson.annotations.SerializedName

/**
 * One product's detail, with the cart pages: cart_add_url takes the chosen SKU as {sku}.
 */
data class ProductResponse(
    @SerializedName("product")
    val product: ProductJSON?,
    @SerializedName("tax_text")
    val taxText: String?,
    @SerializedName("cart_url")
    val cartUrl: String?,
    @SerializedName("cart_add_url")
    val cartAddUrl: String?,
)
