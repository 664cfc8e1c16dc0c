/*
 * Checks how the cart-add link of a product variation is built from a template. The template's
 * {sku} placeholder is filled with the variation's SKU, and a variation whose last constructor
 * value is 0 gets no link.
 */
package li.yapp.sdk.features.valvilia.presentation.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YLValviLiaDetailDataTest {

    private val cartAddUrl = "http://127.0.0.1:8089/cart/add?sku={sku}&qty=1"

    @Test
    fun addsTheChosenVariationToTheCartBySku() {
        val variation = YLValviLiaDetailData.Variation("SKU 1/M", "白", "#FFFFFF", "M", 3)

        // The SKU is percent-encoded before substitution: the space becomes %20 and the slash %2F.
        assertEquals(
            "http://127.0.0.1:8089/cart/add?sku=SKU%201%2FM&qty=1",
            YLValviLiaDetailData.getCartAddUrl(cartAddUrl, variation),
        )
    }

    @Test
    fun aVariationOutOfStockCannotBeAdded() {
        val variation = YLValviLiaDetailData.Variation("SKU-2", "黒", "#000000", "L", 0)

        // With 0 as the last value, which the test treats as out of stock, the result is null
        // rather than a link.
        assertNull(YLValviLiaDetailData.getCartAddUrl(cartAddUrl, variation))
    }
}
