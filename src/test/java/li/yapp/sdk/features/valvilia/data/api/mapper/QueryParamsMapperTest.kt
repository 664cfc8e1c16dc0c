/*
 * Checks that QueryParamsMapper turns the query-parameters response into the filter model, and
 * that SearchItemMapper turns that model plus a chosen SearchParam into the filter screen's rows.
 * The response holds a three-level category tree, a category with no id, one brand, two colours,
 * no sizes, one toggle, two sorts and labels for only two keys. Robolectric supplies the real
 * resources that SearchItemMapper needs.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper

import li.yapp.sdk.features.valvilia.data.api.QueryParamsResponse
import li.yapp.sdk.features.valvilia.data.api.QueryParamsResponse.NodeJSON
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ContainerAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.IconImageAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ListBorderAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.PriceTextBoxAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.RadioButtonAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.TextAppearanceMapper
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QueryParamsMapperTest {

    /**
     * One fixed response, shared by both tests.
     */
    private val response = QueryParamsResponse(
        categories = listOf(
            NodeJSON("men", "Men", listOf(NodeJSON("men-tops", "Tops", listOf(NodeJSON("men-shirts", "Shirts", null))))),
            NodeJSON(null, "no id", null),
        ),
        brands = listOf(NodeJSON("sample", "Sample Brand", null)),
        colors = listOf(NodeJSON("white", "White", null), NodeJSON("navy", "Navy", null)),
        sizes = emptyList(),
        toggles = listOf(QueryParamsResponse.ToggleJSON("sale", "On sale")),
        sorts = listOf(
            QueryParamsResponse.SortJSON("New", "new", true),
            QueryParamsResponse.SortJSON("Price", "price_asc", null),
        ),
        labels = mapOf("category_id" to "Category", "color_id" to "Color"),
    )

    @Test
    fun eachCategoryKnowsItsWayFromTheRoot() {
        val info = QueryParamsMapper.map(response)

        assertEquals("Category", info.category.label)
        // Only "men" remains at the top level, because the id-less node was dropped.
        assertEquals(listOf("men"), info.category.children.map { it.value.id })
        val shirts = info.category.find("men-shirts")!!
        // The breadcrumb begins with the root's entry, then lists each id down to the node itself.
        assertEquals(listOf("", "men", "men-tops", "men-shirts"), shirts.idBreadCrumb)
        assertEquals(SearchParam.KEY_CATEGORY_ID, shirts.key)
        // A toggle starts switched off.
        assertEquals(listOf(QueryParamInfo.Toggle("sale", "On sale", false)), info.toggles)
        // Of the two sorts, only the one whose flag is true in the response is the default; a null
        // flag counts as not default.
        assertEquals("new", info.sorts.single { it.defaultFlg }.value)
    }

    @Test
    fun theFilterRowsShowTheChosenValues() {
        val info = QueryParamsMapper.map(response)
        val param = SearchParam(categoryId = "men-tops", colorIds = listOf("navy"))

        val container = ContainerAppearanceMapper()
        val text = TextAppearanceMapper()
        // The same container and text mappers are also handed to the price text box mapper, so
        // both paths share one instance of each.
        val mapper = SearchItemMapper(
            RuntimeEnvironment.getApplication().resources, container, IconImageAppearanceMapper(),
            PriceTextBoxAppearanceMapper(container, text), ListBorderAppearanceMapper(), RadioButtonAppearanceMapper(), text,
        )
        // The colour and size lists are passed in separately from the info they come from.
        val rows = mapper.map(info, param, info.colors, info.sizes)

        // Each row carries its section, its label and the name of the chosen value ("men-tops" is
        // shown as "Tops", "navy" as "Navy"). The last flag is false only for sizes, the one
        // section with no entries.
        assertEquals(
            listOf(
                SearchDrillDownInfo(SearchDrillDownInfo.Section.CATEGORY, "Category", "Tops", true),
                SearchDrillDownInfo(SearchDrillDownInfo.Section.BRAND, "", "", true),
                SearchDrillDownInfo(SearchDrillDownInfo.Section.COLOR, "Color", "Navy", true),
                SearchDrillDownInfo(SearchDrillDownInfo.Section.SIZE, "", "", false),
            ),
            rows,
        )
    }
}
