/*
 * Fetches the colours and sizes left for a chosen category and brand and maps them into options.
 * Any failure from the call or the mapping comes back as a failed Result.
 */
package li.yapp.sdk.features.valvilia.data

import li.yapp.sdk.features.valvilia.data.api.mapper.ChildQueryParamsMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.SearchItemMapper
import li.yapp.sdk.model.api.YLService

/**
 * The filter screen's data: the colours and sizes of a category and brand, and the mapper of its
 * rows.
 */
class YLValviLiaSearchRepository(
    private val service: YLService,
    val searchItemMapper: SearchItemMapper,
    private val childQueryParamsMapper: ChildQueryParamsMapper,
) {
    suspend fun getChildQueryParams(
        baseUrl: String,
        tabBarId: String,
        categoryId: String,
        brandId: String,
    ): Result<ChildQueryParamsMapper.ChildQueryParams> = runCatching {
        // The URL follows the same tab path rule as the other store calls, with kind
        // child_query_params. The category and brand ids go to the service as separate arguments,
        // not in the path.
        childQueryParamsMapper.map(
            service.requestValviLiaChildQueryParams(
                YLValviLiaRemoteDataSource.url(baseUrl, "child_query_params", tabBarId),
                categoryId,
                brandId,
            ),
        )
    }
}
