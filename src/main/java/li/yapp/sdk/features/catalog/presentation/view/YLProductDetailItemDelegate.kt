package li.yapp.sdk.features.catalog.presentation.view

import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON

/**
 * Told by a product detail page when its product comes into view (with how many detail items it
 * has), when the page has loaded the products of a link, and when a product is tapped.
 */
interface YLProductDetailItemDelegate {

    fun productDetailItemDidFocus(entry: CatalogDetailJSON.Entry, detailItemCount: Int)

    fun productDetailItemDidLoad(urString: String, entries: List<CatalogDetailJSON.Entry>)

    fun productDetailItemDidClick(entry: CatalogDetailJSON.Entry)
}
