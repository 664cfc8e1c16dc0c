/*
 * Maps the narrowed colours and sizes into the same options the full filter list uses, by reusing
 * QueryParamsMapper.options.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper

import li.yapp.sdk.features.valvilia.data.api.ChildQueryParamsResponse
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

/**
 * The colours and sizes offered within a category and brand.
 */
class ChildQueryParamsMapper {
    data class ChildQueryParams(
        val colors: List<QueryParamInfo.Option>,
        val sizes: List<QueryParamInfo.Option>,
    )

    /**
     * Colours get KEY_COLOR_ID and sizes get KEY_SIZE_ID. Nodes without an id are dropped, and
     * nested children are ignored.
     */
    fun map(response: ChildQueryParamsResponse) = ChildQueryParams(
        colors = QueryParamsMapper.options(SearchParam.KEY_COLOR_ID, response.colors),
        sizes = QueryParamsMapper.options(SearchParam.KEY_SIZE_ID, response.sizes),
    )
}
