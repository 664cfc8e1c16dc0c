/*
 * Checks YLCouponManager.buildCoupon. The remaining time is the gap between the coupon's
 * expiration and the "now" passed in, floored at zero. A coupon marked used through the manager
 * stays used on later builds until clear().
 */
package li.yapp.sdk.features.coupon.domain

import androidx.test.core.app.ApplicationProvider
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class YLCouponManagerTest {
    /**
     * Robolectric gives each test a fresh application, so used marks from one test don't reach the
     * next.
     */
    private val manager = YLCouponManager(ApplicationProvider.getApplicationContext())

    private fun entry(isUsed: Boolean) = YLGsonUtil.gson().fromJson(
        """{"id": "c1", "title": "10% off", "coupon": {"is_used": $isUsed, "reusable": false,
            "expiration": {"to": "2026-12-31T23:59:59+0900"}}}""",
        YLCouponJSON.Entry::class.java,
    )

    @Test
    fun countsTheTimeLeftFromTheServersNow() {
        // Gson parses the expiration into a Date; .time is the end instant in milliseconds.
        val end = entry(false).coupon!!.expiration!!.to!!.time
        // With now set 90,061,000 ms before the end, remain is expected to equal exactly that gap,
        // and the type to be REMAIN.
        val coupon = manager.buildCoupon(entry(false), Date(end - 90_061_000L))

        assertEquals(90_061_000L, coupon.remain)
        assertEquals(YLCoupon.Type.REMAIN, coupon.type)
        // One millisecond past the end gives a remain of 0 rather than -1.
        assertEquals(0L, manager.buildCoupon(entry(false), Date(end + 1)).remain)
    }

    @Test
    fun aCouponUsedHereStaysUsedUntilCleared() {
        val now = Date(entry(false).coupon!!.expiration!!.to!!.time - 1000)
        // The entry says is_used false, yet the next build reports used, so setting isUsed on a
        // built coupon must be recorded by the manager.
        manager.buildCoupon(entry(false), now).isUsed = true

        val reloaded = manager.buildCoupon(entry(false), now)
        assertTrue(reloaded.isUsed)
        assertEquals(YLCoupon.Type.USED, reloaded.type)

        // clear() forgets locally marked uses, so the same entry builds as unused again.
        manager.clear()
        assertFalse(manager.buildCoupon(entry(false), now).isUsed)
    }
}
