/*
 * Calls the SDK's clients one layer down: each test builds its requests by hand, sets the access
 * token on them and sends them through standIn.send. That call reports the answer through ok or
 * err as a Result. A password-grant sign-in gives each test its token. SMS verification, barcode
 * issue, point balance, banner paging and the analytics upload are then checked against standIn's
 * answers.
 */
package jp.co.valvilio.rennevia.partnersdk

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import barcode.BarcodeApi
import barcode.BarcodeApiImpl
import app.smsauth.AuthCallbacks
import app.smsauth.CheckSmsAuthStatusRequest
import app.smsauth.DefaultSmsAuthSdk
import app.smsauth.RequestSmsCodeRequest
import app.smsauth.SendCodeErrorAdapter
import app.smsauth.SendCodeSuccessAdapter
import app.smsauth.SmsAuthClient
import app.smsauth.SmsAuthSdk
import app.smsauth.StatusErrorAdapter
import app.smsauth.StatusSuccessAdapter
import app.smsauth.VerifyCodeErrorAdapter
import app.smsauth.VerifyCodeSuccessAdapter
import app.smsauth.VerifySmsCodeRequest
import com.android.volley.Response
import com.android.volley.VolleyError
import jp.co.valvilio.api.raeserver.engine.EngineClient
import jp.co.valvilio.api.raeserver.engine.EngineException
import jp.co.valvilio.api.raeserver.engine.model.GrantType
import jp.co.valvilio.api.raeserver.engine.model.TokenParam
import jp.co.valvilio.api.raeserver.engine.model.TokenResult
import jp.co.valvilio.rennevia.barcode.api.io.BarcodeClient
import jp.co.valvilio.rennevia.barcode.api.model.OTBNumberInfo
import jp.co.valvilio.rennevia.partnersdk.api.model.GetPointResult
import jp.co.valvilio.sdtd.analytics.AnalyticsManager2
import jp.co.valvilio.sdtd.analytics.EventModel
import net.rentarex.CacheableRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rennevia.api.ApiConfig
import rennevia.api.ApiException
import rennevia.api.GetPointRequest
import smsauth.AuthResult
import java.util.concurrent.TimeUnit

/** The partner SDK's sign-in, SMS verification, barcode and point balance against its stand-in. */
@RunWith(RobolectricTestRunner::class)
class PartnerSdkTest {
    companion object {
        /**
         * Shared by all tests here: created once before them and closed after them all.
         */
        private lateinit var standIn: PartnerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            standIn = PartnerStandIn()
        }

        @AfterClass @JvmStatic
        fun stop() {
            standIn.close()
        }
    }

    /**
     * Password grant for the point-read scope; the TokenResult or the EngineException comes back
     * inside a Result, not thrown.
     */
    private fun signIn(user: String, password: String): Result<TokenResult> = standIn.send { ok, err ->
        val client = EngineClient.builder().clientId("pointcard_app").clientSecret("pointcard-app-secret").build()
        val param = TokenParam(GrantType.PASSWORD, setOf("memberinfo_read_point"), user, password, null, null, null, null, null)
        client.token(param, { ok(it) }, { err(it) })
    }

    /**
     * Sends one SMS-auth request carrying token and returns its AuthResult; getOrThrow rethrows a
     * VolleyError.
     */
    private fun smsAuth(token: String, build: (SmsAuthClient, AuthCallbacks.AuthListener) -> CacheableRequest<*>): AuthResult {
        // Installed only once: if an earlier call or test already set a DefaultSmsAuthSdk, that
        // instance and its queue are kept.
        if (SmsAuthSdk.instance !is DefaultSmsAuthSdk) {
            SmsAuthSdk.instance = DefaultSmsAuthSdk(
                SmsAuthSdk.SdkBuilder(ApplicationProvider.getApplicationContext()).apply {
                    appId = "pointcard_barcode"
                    appKey = "pointcard-barcode-secret"
                    domain = "https://app.pointsite.example"
                    requestQueue = standIn.queue
                },
            )
        }
        return standIn.send<AuthResult> { ok, err ->
            val listener = object : AuthCallbacks.AuthListener {
                override fun onResult(resultJson: AuthResult) = ok(resultJson)
                override fun onError(volleyError: VolleyError) = err(volleyError)
            }
            // The token goes on the request directly through TokenAware, so no signed-in session
            // is needed.
            build(SmsAuthSdk.instance.service as SmsAuthClient, listener).apply { (this as net.rentarex.TokenAware).setToken(token) }
        }.getOrThrow()
    }

    /**
     * Requests a code for a fixed number, takes the code standIn sends, and verifies it.
     */
    private fun verifyPhone(token: String): AuthResult {
        smsAuth(token) { c, l -> RequestSmsCodeRequest(c.config, SendCodeSuccessAdapter(l), SendCodeErrorAdapter(l), "09012345678") }
        // Waits up to 10 seconds; if no code arrives, the test fails with a NullPointerException.
        val code = standIn.smsCodes.poll(10, TimeUnit.SECONDS)!!
        return smsAuth(token) { c, l -> VerifySmsCodeRequest(c.config, VerifyCodeSuccessAdapter(l), VerifyCodeErrorAdapter(l), code) }
    }

    /**
     * Asks a new BarcodeClient for a number with token; a business refusal still arrives as an
     * OTBNumberInfo carrying its result status.
     */
    private fun barcode(token: String): OTBNumberInfo = standIn.send<OTBNumberInfo> { ok, err ->
        val client = BarcodeClient.builder().domain("https://app.pointsite.example").appId("pointcard_barcode")
            .appKey("pointcard-barcode-secret").clientType("AndroidNative").build()
        @Suppress("UNCHECKED_CAST")
        client.getBarcodeNumber(Response.Listener<OTBNumberInfo> { ok(it) }, { err(it) }).apply { (this as net.rentarex.TokenAware).setToken(token) }
    }.getOrThrow()

    @Test
    fun signsInAMemberOfItsDataAndRefusesAWrongPassword() {
        val token = signIn("hanako.sample", "card-pass-2026").getOrThrow()
        assertTrue(token.accessToken!!.isNotEmpty())
        // The granted scopes equal the one requested.
        assertEquals(setOf("memberinfo_read_point"), token.scopes)

        // A wrong password fails with an EngineException whose code is invalid_grant.
        val refused = signIn("hanako.sample", "guess").exceptionOrNull() as EngineException
        assertEquals("invalid_grant", refused.errorCode)
    }

    @Test
    fun verifiesThePhoneWithTheCodeSentBySms() {
        val token = signIn("taro.sample", "taro-pass-1234").getOrThrow().accessToken!!
        // Every call of status sends a new status check.
        val status = { smsAuth(token) { c, l -> CheckSmsAuthStatusRequest(c.config, StatusSuccessAdapter(l), StatusErrorAdapter(l)) } }
        // A freshly signed-in member still needs verification.
        assertEquals("NEED_AUTHENTICATION", status().authStatus)

        smsAuth(token) { c, l -> RequestSmsCodeRequest(c.config, SendCodeSuccessAdapter(l), SendCodeErrorAdapter(l), "08011112222") }
        val code = standIn.smsCodes.poll(10, TimeUnit.SECONDS)!!
        // Always differs from the real code: 000000, unless that is the real code, in which case
        // 111111.
        val wrong = if (code == "000000") "111111" else "000000"
        // The wrong attempt returns WRONG_CODE and leaves the real code usable for the next
        // request.
        assertEquals("WRONG_CODE", smsAuth(token) { c, l -> VerifySmsCodeRequest(c.config, VerifyCodeSuccessAdapter(l), VerifyCodeErrorAdapter(l), wrong) }.authStatus)
        val verified = smsAuth(token) { c, l -> VerifySmsCodeRequest(c.config, VerifyCodeSuccessAdapter(l), VerifyCodeErrorAdapter(l), code) }
        assertEquals("SUCCESS", verified.resultStatus)
        assertEquals("VERIFIED", verified.authStatus)
        // Afterwards the status check reports AUTHENTICATED for the same token.
        assertEquals("AUTHENTICATED", status().authStatus)
    }

    @Test
    fun issuesABarcodeOnlyAfterTheSmsVerification() {
        val token = signIn("hanako.sample", "card-pass-2026").getOrThrow().accessToken!!
        // Before verification the barcode call succeeds as a request but carries BUSINESS_ERROR.
        assertEquals("BUSINESS_ERROR", barcode(token).resultStatus!!.value)

        verifyPhone(token)
        val barcode = barcode(token)
        assertEquals("SUCCESS", barcode.resultStatus!!.value)
        // The issued number has exactly 16 digits.
        assertTrue(barcode.barcodeNumber!!.matches(Regex("[0-9]{16}")))
    }

    @Test
    fun readsThePointBalanceOfTheSignedInMember() {
        val token = signIn("hanako.sample", "card-pass-2026").getOrThrow().accessToken!!
        // Sends one GetPointRequest with the given token, which may be null, and returns the
        // answer as a Result.
        val points = { accessToken: String? ->
            standIn.send<GetPointResult> { ok, err ->
                GetPointRequest(ApiConfig(ApiConfig.ApiConfigBuilder()), Response.Listener<Any> { ok(it as GetPointResult) }, { err(it) })
                    .apply { setToken(accessToken) }
            }
        }
        val balance = points(token).getOrThrow()
        assertEquals(1250, balance.fixedPoints)
        // getTotalPoints adds 300 and 120 to the 1250 fixed points, giving 1670.
        assertEquals(1250 + 300 + 120, balance.getTotalPoints())

        // Without a token the request fails with an ApiException whose code is invalid_token.
        assertEquals("invalid_token", (points(null).exceptionOrNull() as ApiException).errorCode)
    }

    @Test
    fun showsThePartnersBannersInALoopingPager() {
        // BarcodeApi is installed on standIn's queue before the fragment starts.
        BarcodeApi.instance = BarcodeApiImpl(
            BarcodeApi.BarcodeApiConfig(ApplicationProvider.getApplicationContext()).apply {
                requestQueue = standIn.queue
                domain = "https://app.pointsite.example"
                appId = "pointcard_barcode"
                appKey = "pointcard-barcode-secret"
            },
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BannerFragment()
        // commitNow attaches the fragment and creates its view before returning, so requireView
        // works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.rpcsdk_banner_pager)
        // Banners arrive asynchronously, so the loop idles the main looper every 50 ms until the
        // pager has an adapter or 20 seconds pass.
        val deadline = System.currentTimeMillis() + 20_000
        while (pager.adapter == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // One banner for this partner, with two more pages at each end for the loop.
        assertEquals(5, pager.adapter!!.count)
        // Page 2 is the one real banner, after the two leading loop pages: 2 + 1 + 2 = 5 pages.
        assertEquals(2, pager.currentItem)
        assertEquals(View.VISIBLE, pager.visibility)
        // The maintenance view stays hidden once the banners load.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.rpcsdk_banner_maintenance).visibility)
    }

    @Test
    fun uploadsTheSdksAnalyticsEventsToTheCollector() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // A sticky battery broadcast with charging status, so later readers of the battery intent
        // still find it.
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING),
        )
        // Application id 42 must come back as aid in the upload.
        AnalyticsManager2.instance.applicationId = 42
        // Events are sent on standIn's queue.
        EventModel.init(context, standIn.queue)
        EventModel.dispatcher.dispatch(EventModel.Event("rat.click", hashMapOf<String, Any>("pgn" to "barcode", "cp.target" to "banner")))

        // Waits up to 20 seconds for the upload body.
        val upload = standIn.events.poll(20, TimeUnit.SECONDS)!!
        // The rat. prefix is gone from the event type; on failure the body itself is the assertion
        // message.
        assertTrue(upload, upload.contains("\"etype\":\"click\""))
        assertTrue(upload, upload.contains("\"cp.target\":\"banner\""))
        assertTrue(upload, upload.contains("\"aid\":42"))
    }
}
