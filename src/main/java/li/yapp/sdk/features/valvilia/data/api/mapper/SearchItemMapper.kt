/*
 * Builds the filter screen's four rows, always in the order CATEGORY, BRAND, COLOR, SIZE. It draws
 * on the filter tree, the current SearchParam, and the colour and size options the caller passes
 * in. Each row gets its title from the server labels and the labels of its chosen values. Each row
 * also gets a flag saying whether it has anything to offer.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper

import android.content.res.Resources
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ContainerAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.IconImageAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ListBorderAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.PriceTextBoxAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.RadioButtonAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.TextAppearanceMapper
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo

/**
 * The filter screen's drill-down rows for a search: each shows the labels of its chosen values;
 * colours and sizes open only once their options are known.
 */
class SearchItemMapper(
    private val resources: Resources,
    private val containerAppearanceMapper: ContainerAppearanceMapper,
    private val iconImageAppearanceMapper: IconImageAppearanceMapper,
    private val priceTextBoxAppearanceMapper: PriceTextBoxAppearanceMapper,
    private val listBorderAppearanceMapper: ListBorderAppearanceMapper,
    private val radioButtonAppearanceMapper: RadioButtonAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
) {

    /**
     * colors and sizes come in apart from queryParams, so the caller decides which lists the
     * colour and size rows offer. With an empty list, that row's last value is false.
     */
    fun map(
        queryParams: QueryParamInfo,
        param: SearchParam,
        colors: List<QueryParamInfo.Option>,
        sizes: List<QueryParamInfo.Option>,
    ): List<SearchDrillDownInfo> {
        // The title is read from the server labels under the section's query key. A key without a
        // label gives an empty title, not a failure.
        fun title(section: SearchDrillDownInfo.Section) = queryParams.labels[
            when (section) {
                // Each section uses the same query key that QueryParamsMapper used when building
                // its tree or options.
                SearchDrillDownInfo.Section.CATEGORY -> SearchParam.KEY_CATEGORY_ID
                SearchDrillDownInfo.Section.BRAND -> SearchParam.KEY_BRAND_ID
                SearchDrillDownInfo.Section.COLOR -> SearchParam.KEY_COLOR_ID
                SearchDrillDownInfo.Section.SIZE -> SearchParam.KEY_SIZE_ID
            },
        ].orEmpty()
        // Joins the labels of options whose id is in ids, in the order of options rather than ids.
        // For example, options [Red r, Blue b] with ids [b, r] give 'Red, Blue'. Null or unmatched
        // ids give ''.
        fun labels(options: List<QueryParamInfo.Option>, ids: List<String>?) =
            options.filter { it.value.id in ids.orEmpty() }.joinToString(", ") { it.label }
        // Category and brand show the label of the node that find returns for the chosen id. No
        // id, or an id find does not return, shows ''. Their last value is true when the tree has
        // any top-level nodes.
        return listOf(
            SearchDrillDownInfo(
                SearchDrillDownInfo.Section.CATEGORY,
                title(SearchDrillDownInfo.Section.CATEGORY),
                param.categoryId?.let { queryParams.category.find(it)?.label }.orEmpty(),
                queryParams.category.children.isNotEmpty(),
            ),
            SearchDrillDownInfo(
                SearchDrillDownInfo.Section.BRAND,
                title(SearchDrillDownInfo.Section.BRAND),
                param.brandId?.let { queryParams.brand.find(it)?.label }.orEmpty(),
                queryParams.brand.children.isNotEmpty(),
            ),
            SearchDrillDownInfo(
                SearchDrillDownInfo.Section.COLOR,
                title(SearchDrillDownInfo.Section.COLOR),
                labels(colors, param.colorIds),
                colors.isNotEmpty(),
            ),
            SearchDrillDownInfo(
                SearchDrillDownInfo.Section.SIZE,
                title(SearchDrillDownInfo.Section.SIZE),
                labels(sizes, param.sizeIds),
                sizes.isNotEmpty(),
            ),
        )
    }
}
