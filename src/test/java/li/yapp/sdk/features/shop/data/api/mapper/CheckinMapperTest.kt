/*
 * Checks CheckinMapper.mapToShops on a GPSCheckinJSON parsed with a plain Gson, with one shop in
 * the answer and result set to true or false.
 */
package li.yapp.sdk.features.shop.data.api.mapper

import com.google.gson.Gson
import li.yapp.sdk.features.shop.data.api.GPSCheckinJSON
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CheckinMapperTest {
    private val shops = """
        [{"id": "s1", "title": "Shibuya shop", "address": "Dogenzaka 1-1-1",
          "transition_url": "https://app.example/api/tab/coupon/detail/c1",
          "analytics": {"category": "gps_checkin", "action": "checkin", "label": "Shibuya shop"}}]
    """.trimIndent()

    /**
     * Builds the check-in answer with the given result, and with the same message and the same
     * one-shop list each time.
     */
    private fun answer(result: Boolean) = Gson().fromJson(
        """{"result": $result, "message": "m", "shops": $shops}""",
        GPSCheckinJSON::class.java,
    )

    @Test
    fun aCheckinInRangeOffersItsShops() {
        val shop = CheckinMapper().mapToShops(answer(true)).single()

        assertEquals("Shibuya shop", shop.title)
        assertEquals("Dogenzaka 1-1-1", shop.address)
        // The shop's transition_url field arrives as transitionUrl.
        assertEquals("https://app.example/api/tab/coupon/detail/c1", shop.transitionUrl)
        assertEquals("gps_checkin", shop.analytics.category)
        assertEquals("Shibuya shop", shop.analytics.label)
    }

    @Test
    fun aRefusedCheckinOffersNoShop() {
        // A false result yields an empty list, even though the answer still lists a shop.
        assertTrue(CheckinMapper().mapToShops(answer(false)).isEmpty())
    }
}
