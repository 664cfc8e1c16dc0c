/*
 * Wraps the remote data source so callers get Result values instead of throws. Filters go through
 * QueryParamsMapper and the look through AppearanceMapper. Product lists and details are passed on
 * as raw responses.
 */
package li.yapp.sdk.features.valvilia.data

import li.yapp.sdk.features.valvilia.data.api.ProductListResponse
import li.yapp.sdk.features.valvilia.data.api.ProductResponse
import li.yapp.sdk.features.valvilia.data.api.mapper.QueryParamsMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.AppearanceMapper
import li.yapp.sdk.features.valvilia.domain.entity.appearance.Appearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

/**
 * The store's products, filters and look; every call gives its failure as a failed Result.
 */
class YLValviLiaRepository(
    private val remoteDataSource: YLValviLiaRemoteDataSource,
    private val appearanceMapper: AppearanceMapper,
) {
    /**
     * The query is forwarded unchanged; the data source adds the '?' only when the query is
     * non-empty.
     */
    suspend fun getProductList(baseUrl: String, tabBarId: String, query: String): Result<ProductListResponse> =
        runCatching { remoteDataSource.getProductList(baseUrl, tabBarId, query) }

    suspend fun getProduct(baseUrl: String, tabBarId: String, productId: String): Result<ProductResponse> =
        runCatching { remoteDataSource.getProduct(baseUrl, tabBarId, productId) }

    /**
     * runCatching also covers the mapping, so a throw while mapping fails the Result just as a
     * network error would.
     */
    suspend fun getQueryParams(baseUrl: String, tabBarId: String): Result<QueryParamInfo> =
        runCatching { QueryParamsMapper.map(remoteDataSource.getQueryParams(baseUrl, tabBarId)) }

    /**
     * AppearanceMapper gives defaults for missing view parts, so a reply that lacks some parts
     * still succeeds.
     */
    suspend fun getAppearance(baseUrl: String, tabBarId: String): Result<Appearance> =
        runCatching { appearanceMapper.map(remoteDataSource.getAppearance(baseUrl, tabBarId)) }
}
