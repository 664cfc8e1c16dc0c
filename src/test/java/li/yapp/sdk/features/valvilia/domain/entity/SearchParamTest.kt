/*
 * Checks how SearchParam turns itself into a query string or a display string, and how it is read
 * back from a link's query. Robolectric supplies android.net.Uri.
 */
package li.yapp.sdk.features.valvilia.domain.entity

import android.net.Uri
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchParamTest {

    @Test
    fun buildsTheQueryFromTheFiltersAndTheSort() {
        val param = SearchParam(
            freeWord = "白 シャツ",
            categoryId = "c2",
            colorIds = listOf("red", "blue"),
            minPrice = "1000",
            toggles = listOf(
                QueryParamInfo.Toggle("sale", "セール", true),
                QueryParamInfo.Toggle("stock", "在庫あり", false),
            ),
            sort = "price_asc",
        )

        // Parameters are URL-encoded in a fixed order. The keyword uses UTF-8 with the space as
        // "+", and the colour ids are joined by a comma that is encoded as %2C. A toggle
        // contributes "name=1" only when it is on, so "stock" is missing.
        assertEquals(
            "keyword=%E7%99%BD+%E3%82%B7%E3%83%A3%E3%83%84&category_id=c2&color_id=red%2Cblue" +
                "&min_price=1000&sale=1&sort=price_asc",
            param.getStringParam(),
        )
        // With a separator and no encoding, the raw values are joined instead. A switched-on
        // toggle appears by its label rather than its name, and the maxPrice-style fields left
        // unset are skipped.
        assertEquals("白 シャツ,c2,red,blue,1000,セール,price_asc", param.getStringParam(",", false))
    }

    @Test
    fun readsTheSearchALinkOpensWith() {
        // Only the query is read; the host and path of the link play no part.
        val param = SearchParam.getSearchParamFromUri(
            Uri.parse("http://127.0.0.1:8089/api/tab/ec_connect/list/12?keyword=bag&size_id=s,m&sort=new"),
        )

        assertEquals(SearchParam(freeWord = "bag", sizeIds = listOf("s", "m"), sort = "new"), param)
        // The comma-separated size_id becomes a list, and encoding it again gives back the same
        // query with the comma encoded.
        assertEquals("keyword=bag&size_id=s%2Cm&sort=new", param.getStringParam())
    }
}
