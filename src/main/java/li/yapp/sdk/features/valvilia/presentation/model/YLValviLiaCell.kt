/*
 * A product list row model that carries its display values and, on tap, picks which screen its
 * callback opens.
 */
package li.yapp.sdk.features.valvilia.presentation.model

/**
 * One product of the list. A product with a liteDetailUrl opens that page, the others the detail
 * screen.
 */
data class YLValviLiaCell(
    val productId: String,
    val name: String,
    val brand: String,
    val priceText: String,
    val isSale: Boolean,
    val isSoldOut: Boolean,
    val imageUrl: String,
    val favoriteId: String,
    val isFavorite: Boolean,
    val liteDetailUrl: String?,
    val callback: Callback,
) {
    interface Callback {
        fun openValviLiaDetail(productId: String)
        fun openValviLiaLiteDetail(url: String)
    }

    fun onClick() {
        // An empty url counts as none, so "" opens the detail screen by productId.
        if (liteDetailUrl.isNullOrEmpty()) {
            callback.openValviLiaDetail(productId)
        } else {
            callback.openValviLiaLiteDetail(liteDetailUrl)
        }
    }
}
