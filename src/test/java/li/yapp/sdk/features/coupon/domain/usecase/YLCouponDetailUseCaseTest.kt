/*
 * Runs YLCouponDetailUseCase over a real repository and YLCouponManager, with YLService answered
 * by a reflection proxy. The proxy lets a coupon be used once and then answers a conflict. It
 * serves a countdown coupon detail parsed from a JSON file. Tests check that a second use fails
 * and that starting the countdown changes the cell's visibilities.
 */
package li.yapp.sdk.features.coupon.domain.usecase

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.coupon.data.YLCouponDetailRemoteDataSource
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.domain.YLCouponManager
import li.yapp.sdk.model.api.YLService
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class YLCouponDetailUseCaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Coupon ids already used; shared by the proxy across calls in one test.
     */
    private val used = mutableSetOf<String>()

    /** The countdown coupon of the stand-in server's data (shown 300 s once used). */
    private val detail = java.io.File("stubs/server/data/api/tab/coupon/detail/c2.json").readText()

    /**
     * Any service method other than these two throws UnsupportedOperationException, which fails
     * the test if the use case calls another endpoint. args[0] is the coupon id, and set.add
     * returning false on a repeat selects the 409 branch.
     */
    private val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, args ->
        when (method.name) {
            // Like GET /api/action/use: 200 the first time, 409 after.
            "useCoupon" -> if (used.add(args[0] as String)) Unit
            else throw HttpException(Response.error<Unit>(409, "".toResponseBody()))
            "requestCouponDetailLayout" -> YLGsonUtil.gson().fromJson(detail, YLCouponDetailJSON::class.java)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as YLService

    private val useCase = YLCouponDetailUseCase(
        app,
        YLCouponDetailRepository(YLCouponDetailRemoteDataSource(service), YLCouponManager(app)),
    )

    @Test
    fun aCouponIsUsedOnce() = runBlocking {
        // The first use succeeds. The second receives the 409 HttpException, which the use case is
        // expected to report as a failed Result rather than throw.
        assertTrue(useCase.useCoupon("c1").isSuccess)
        assertFalse(useCase.useCoupon("c1").isSuccess)
    }

    @Test
    fun aCountdownCouponCountsDownOnceUsed() = runBlocking {
        // The proxy ignores the URL argument for the detail request, so this path doesn't choose
        // the file; getOrThrow fails the test on a failed load.
        val cell = useCase.reloadData("http://127.0.0.1/api/tab/coupon/detail/c2").getOrThrow().couponData
        assertTrue(cell.isCountdown)
        assertFalse(cell.isCountdownStarted)
        // Before use the countdown is configured but not started, so its container stays hidden.
        assertEquals(300, cell.countdownTime)
        assertEquals(View.GONE, cell.countdownContainerVisibility)

        val counting = useCase.useCountdownCoupon(cell)
        assertTrue(counting.isCountdownStarted)
        assertEquals(View.VISIBLE, counting.countdownContainerVisibility)
        // Once counting has started, the cell shows the countdown and hides the use button.
        assertEquals(View.GONE, counting.useButtonVisibility.value)
    }
}
