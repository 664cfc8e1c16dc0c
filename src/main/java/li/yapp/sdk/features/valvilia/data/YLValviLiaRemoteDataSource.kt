/*
 * Builds each store endpoint's URL from the tab's base URL and id, then hands it to YLService and
 * returns the parsed reply. Nothing is caught here, so a failing call throws to the caller. The
 * repositories wrap that throw in a Result. The companion's url is also used by
 * YLValviLiaSearchRepository.
 */
package li.yapp.sdk.features.valvilia.data

import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.data.api.ProductListResponse
import li.yapp.sdk.features.valvilia.data.api.ProductResponse
import li.yapp.sdk.features.valvilia.data.api.QueryParamsResponse
import li.yapp.sdk.model.api.YLService

/**
 * The store's calls, each on its tab's path under the server the tab link names:
 * api/tab/ec_connect/{products,product,query_params,appearance}/<tab bar id>.
 */
class YLValviLiaRemoteDataSource(private val service: YLService) {

    suspend fun getProductList(baseUrl: String, tabBarId: String, query: String): ProductListResponse =
        service.requestValviLiaProductList(withQuery(url(baseUrl, "products", tabBarId), query))

    /**
     * The product id is appended as one more path segment, exactly as given. For example, tab 'T1'
     * and id 'P9' give '…/product/T1/P9'.
     */
    suspend fun getProduct(baseUrl: String, tabBarId: String, productId: String): ProductResponse =
        service.requestValviLiaProduct(url(baseUrl, "product", tabBarId) + "/" + productId)

    suspend fun getQueryParams(baseUrl: String, tabBarId: String): QueryParamsResponse =
        service.requestValviLiaQueryParams(url(baseUrl, "query_params", tabBarId))

    suspend fun getAppearance(baseUrl: String, tabBarId: String): AppearanceResponse =
        service.requestValviLiaAppearance(url(baseUrl, "appearance", tabBarId))

    companion object {
        // Trailing slashes are trimmed from the base so only one slash joins it to the path. For
        // example, base 'a/b/' with kind 'products' and tab 'T1' gives
        // 'a/b/api/tab/ec_connect/products/T1'.
        fun url(baseUrl: String, kind: String, tabBarId: String) =
            "${baseUrl.trimEnd('/')}/api/tab/ec_connect/$kind/$tabBarId"

        // The query is taken without a leading '?'. An empty one adds nothing, so no bare '?' ends
        // the URL; 'page=2' gives '…/T1?page=2'.
        fun withQuery(url: String, query: String) = if (query.isEmpty()) url else "$url?$query"
    }
}
