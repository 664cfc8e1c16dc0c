/*
 * Holds a product's detail for its screen as plain values. Variations carry SKU and stock, and a
 * helper fills the chosen SKU into the cart-add url.
 */
package li.yapp.sdk.features.valvilia.presentation.model

/**
 * A product's detail with its cart pages. cartAddUrl holds {sku} where the chosen variation's SKU
 * goes (getCartAddUrl).
 */
data class YLValviLiaDetailData(
    val product: Product,
    val favoriteId: String,
    val taxText: String,
    val cartUrl: String,
    val cartAddUrl: String,
    val colorVariationList: List<String>,
    val sizeVariationList: List<String>,
    val variationList: List<Variation>,
) {
    data class Product(
        val id: String,
        val name: String,
        val brand: String,
        val price: Price,
        val salePrice: Price?,
        val status: Status,
        val comment: String,
        val images: List<Image>,
    )

    data class Price(val value: Long, val text: String)

    data class Status(val isSale: Boolean, val isNew: Boolean, val isSoldOut: Boolean)

    data class Image(val url: String, val priority: Int)

    data class Variation(
        val sku: String,
        val color: String,
        val colorCode: String,
        val size: String,
        val stock: Int,
    ) {
        /**
         * A stock of zero or less counts as out of stock.
         */
        val isInStock: Boolean get() = stock > 0
    }

    companion object {
        const val SKU_PLACEHOLDER = "{sku}"

        /**
         * The page that puts the variation in the cart, or null when it is out of stock.
         */
        fun getCartAddUrl(cartAddUrl: String, variation: Variation): String? =
            if (variation.isInStock && variation.sku.isNotEmpty()) {
                // The SKU is percent-encoded before it replaces every {sku}; e.g. SKU "A 1/2"
                // becomes "A%201%2F2".
                cartAddUrl.replace(SKU_PLACEHOLDER, android.net.Uri.encode(variation.sku))
            } else {
                // An empty SKU also gives null, even when the variation has stock.
                null
            }
    }
}
