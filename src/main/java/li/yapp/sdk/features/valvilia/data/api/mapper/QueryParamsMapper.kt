/*
 * map is the entry point. root and node build the category and brand trees recursively. options
 * builds the flat colour and size lists and is reused by ChildQueryParamsMapper.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper

import li.yapp.sdk.features.valvilia.data.api.QueryParamsResponse
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

/**
 * Turns the store's filters into QueryParamInfo: the category and brand lists become trees under
 * a root of id "" titled with the row's label (each node knowing the ids from the root down), nodes without an id are dropped.
 */
object QueryParamsMapper {

    fun map(response: QueryParamsResponse) = QueryParamInfo(
        category = root(SearchParam.KEY_CATEGORY_ID, response.categories, response.labels),
        brand = root(SearchParam.KEY_BRAND_ID, response.brands, response.labels),
        colors = options(SearchParam.KEY_COLOR_ID, response.colors),
        sizes = options(SearchParam.KEY_SIZE_ID, response.sizes),
        toggles = response.toggles.orEmpty().mapNotNull {
            // A toggle needs its key; without one it is dropped.
            val key = it.key ?: return@mapNotNull null
            // A missing name shows the key, and every toggle starts switched off here.
            QueryParamInfo.Toggle(key, it.name ?: key, false)
        },
        sorts = response.sorts.orEmpty().mapNotNull {
            // The value is what a sort sends, so a sort without one is dropped; a missing name
            // shows the value instead.
            val value = it.value ?: return@mapNotNull null
            QueryParamInfo.Sort(it.name ?: value, value, it.default ?: false)
        },
        labels = response.labels.orEmpty(),
    )

    /**
     * Flat: only top-level nodes are read and their children are ignored. For example, {id 'c1',
     * name null} becomes an option labelled 'c1' under the given key.
     */
    fun options(key: String, nodes: List<QueryParamsResponse.NodeJSON>?) = nodes.orEmpty().mapNotNull {
        val id = it.id ?: return@mapNotNull null
        QueryParamInfo.Option(key, it.name ?: id, QueryParamInfo.Value(id))
    }

    /**
     * The root stands for no choice. Its value and breadcrumb hold the empty id, and its label is
     * the row's title from labels, or empty when there is none.
     */
    private fun root(
        key: String,
        nodes: List<QueryParamsResponse.NodeJSON>?,
        labels: Map<String, String>?,
    ) = QueryParamInfo.Category(
        key = key,
        label = labels?.get(key).orEmpty(),
        value = QueryParamInfo.Value(""),
        children = nodes.orEmpty().mapNotNull { node(key, it, listOf("")) },
        idBreadCrumb = listOf(""),
    )

    private fun node(
        key: String,
        json: QueryParamsResponse.NodeJSON,
        parentBreadCrumb: List<String>,
    ): QueryParamInfo.Category? {
        // A node without an id is dropped together with its whole subtree.
        val id = json.id ?: return null
        // Breadcrumb example: the root [''] gives node 'a' the breadcrumb ['', 'a'], and its child
        // 'b' gets ['', 'a', 'b'].
        val breadCrumb = parentBreadCrumb + id
        return QueryParamInfo.Category(
            key = key,
            label = json.name ?: id,
            value = QueryParamInfo.Value(id),
            children = json.children.orEmpty().mapNotNull { node(key, it, breadCrumb) },
            idBreadCrumb = breadCrumb,
        )
    }
}
