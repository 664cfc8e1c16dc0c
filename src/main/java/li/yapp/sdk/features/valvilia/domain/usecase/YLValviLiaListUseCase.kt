/*
 * Runs the product search through the repository and turns each page into list cells. The first
 * page also yields the count text and whether more pages exist. Later pages go through
 * addSearchGoodsList, which shares toCells and so drops products the same way. Repository failures
 * pass through unchanged, since map only touches success values.
 */
package li.yapp.sdk.features.valvilia.domain.usecase

import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository
import li.yapp.sdk.features.valvilia.data.api.ProductJSON
import li.yapp.sdk.features.valvilia.data.api.ProductListResponse
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCell
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaListData

/**
 * The product search: queryParams is the query string of the search and its page.
 */
class YLValviLiaListUseCase(private val repository: YLValviLiaRepository) {

    suspend fun searchGoodsList(
        baseUrl: String,
        tabBarId: String,
        queryParams: String,
        callback: YLValviLiaCell.Callback,
    ): Result<YLValviLiaListData> = repository.getProductList(baseUrl, tabBarId, queryParams).map {
        val items = toCells(it, callback)
        // countText prefers totalCount and falls back to this page's size. hasNext compares only
        // this page's cells with the total; e.g. 20 cells of 53 gives true, and 0 cells gives
        // false.
        YLValviLiaListData(
            itemList = items,
            screenNameId = it.screenNameId.orEmpty(),
            countText = (it.totalCount ?: items.size).toString(),
            cartUrl = it.cartUrl.orEmpty(),
            hasNext = items.isNotEmpty() && items.size < (it.totalCount ?: 0),
        )
    }

    /**
     * A further page's products only.
     */
    suspend fun addSearchGoodsList(
        baseUrl: String,
        tabBarId: String,
        queryParams: String,
        callback: YLValviLiaCell.Callback,
    ): Result<List<YLValviLiaCell>> =
        repository.getProductList(baseUrl, tabBarId, queryParams).map { toCells(it, callback) }

    suspend fun getQueryParams(baseUrl: String, tabBarId: String): Result<QueryParamInfo> =
        repository.getQueryParams(baseUrl, tabBarId)

    private fun toCells(response: ProductListResponse, callback: YLValviLiaCell.Callback) =
        response.items.orEmpty().mapNotNull { toCell(it, callback) }

    /**
     * A product without an id is dropped; a sale shows its sale price.
     */
    private fun toCell(json: ProductJSON, callback: YLValviLiaCell.Callback): YLValviLiaCell? {
        val id = json.id ?: return null
        // A product shows as on sale only when its sale price has text, so status.isSale without
        // sale text shows the regular price.
        val isSale = json.status?.isSale == true && json.salePrice?.text != null
        // The image is the first url among the images sorted by priority, with missing priorities
        // last; isFavorite is set false here.
        return YLValviLiaCell(
            productId = id,
            name = json.name.orEmpty(),
            brand = json.brand.orEmpty(),
            priceText = (if (isSale) json.salePrice?.text else json.price?.text).orEmpty(),
            isSale = isSale,
            isSoldOut = json.status?.isSoldOut == true,
            imageUrl = json.images.orEmpty().sortedBy { it.priority ?: Int.MAX_VALUE }
                .firstNotNullOfOrNull { it.url }.orEmpty(),
            favoriteId = json.favoriteId ?: id,
            isFavorite = false,
            liteDetailUrl = json.liteDetailUrl,
            callback = callback,
        )
    }
}
