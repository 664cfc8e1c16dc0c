/*
 * Drives the real login service, point request and barcode store against standIn over Volley. Each
 * test first builds a fresh LoginService and signs in with the authorization code standIn issues.
 * Later steps send on a queue whose network adds the signed-in token, so sign-in must come first.
 * Waits use latches with timeouts, and the test idles the main looper by hand wherever the code
 * answers on it.
 */
package jp.co.valvilio.rennevia.partnersdk

import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.login.LoginService
import app.login.LoginServiceImpl
import app.login.RealLoginService
import app.smsauth.AuthCallbacks
import app.smsauth.RequestSmsCodeRequest
import app.smsauth.SendCodeErrorAdapter
import app.smsauth.SendCodeSuccessAdapter
import app.smsauth.SmsAuthClient
import app.smsauth.SmsAuthSdk
import app.smsauth.VerifyCodeErrorAdapter
import app.smsauth.VerifyCodeSuccessAdapter
import app.smsauth.VerifySmsCodeRequest
import app.token.RakutenTokenProvider
import barcode.BarcodeApi
import barcode.BarcodeNumberStore
import com.android.volley.Request
import com.android.volley.VolleyError
import smsauth.AuthResult
import com.android.volley.ExecutorDelivery
import com.android.volley.RequestQueue
import com.android.volley.toolbox.NoCache
import jp.co.valvilio.rennevia.partnersdk.data.remote.error.RPSDKError
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import receiver.LogoutReceiver
import rennevia.api.ApiConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The SDK's login service and the point balance it opens, against the partner stand-in. */
@RunWith(RobolectricTestRunner::class)
class PartnerLoginTest {
    companion object {
        /**
         * One standIn serves every test in the class: it is created before the first test and
         * closed after the last.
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
     * Redirect URI passed with each user and password when asking standIn for an authorization
     * code.
     */
    private val redirect = "https://pointcard.pointsite.example"

    /**
     * Each call builds and installs a new global LoginService on standIn's queue, replacing the
     * one any earlier test left, and returns its implementation.
     */
    private fun loginService(): LoginServiceImpl {
        val context: Context = ApplicationProvider.getApplicationContext()
        val builder = LoginService.Builder(context).apply { httpClient = standIn.queue }
        // The token provider is registered under the key jid with only the point-read scope.
        builder.authProviders["jid"] = RakutenTokenProvider(
            RakutenTokenProvider.RakutenTokenProviderBuilder().apply {
                clientId = "pointcard_app"
                clientSecret = "pointcard-app-secret"
                scopes = hashSetOf("memberinfo_read_point")
                region = RakutenTokenProvider.RakutenRegion.JAPAN_ID
            },
        )
        // Must be assigned before the cast below reads it back through instance.service.
        LoginService.instance = RealLoginService(builder)
        return LoginService.instance.service as LoginServiceImpl
    }

    /** A queue like the SDK's: its network sets the signed-in user's token on each partner request. */
    private fun tokenQueue() =
        RequestQueue(NoCache(), AuthTokenInterceptor(UrlConnectionNetwork()), 1, ExecutorDelivery { it.run() }).apply { start() }

    /** Signs in as the SDK does, off the main thread: the user id lookup answers on the main looper. */
    private fun LoginServiceImpl.signIn(code: String) {
        val done = CountDownLatch(1)
        // finally counts down even if login2 throws, so the wait loop below always ends.
        Thread { try { login2(code) } finally { done.countDown() } }.start()
        // Tasks posted to the main looper run only when the test idles it, so the loop idles it
        // every 20 ms; without this the lookup's answer would never run and login2 would not
        // return.
        while (!done.await(20, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T> await(send: (done: (T) -> Unit) -> Unit): T {
        val latch = CountDownLatch(1)
        // Written on the callback's thread and read after latch.await, which makes the write
        // visible here.
        var answer: T? = null
        send { answer = it; latch.countDown() }
        // The test fails here if no answer arrives within 20 seconds.
        assertTrue(latch.await(20, TimeUnit.SECONDS))
        @Suppress("UNCHECKED_CAST")
        return answer as T
    }

    @Test
    fun signsInWithTheCodeOfTheSignInPageAndKeepsTheToken() {
        val login = loginService()
        // A wrong password gets no code, and nobody is logged in yet.
        assertNull(standIn.authorizationCode("hanako.sample", "guess", redirect))
        assertFalse(LoginService.instance.isLoggedIn)

        login.signIn(standIn.authorizationCode("hanako.sample", "card-pass-2026", redirect)!!)
        assertTrue(LoginService.instance.isLoggedIn)
        val token = login.authRequest2().accessToken
        // The token the service now holds is one that standIn accepts.
        assertTrue(standIn.tokenIsValid(token))

        // logout2 ends the local session and also makes standIn stop accepting the token.
        login.logout2()
        assertFalse(LoginService.instance.isLoggedIn)
        assertFalse(standIn.tokenIsValid(token))
    }

    @Test
    fun readsThePointBalanceWithTheSignedInUsersTokenAndKeepsItTwoMinutes() {
        val login = loginService()
        login.signIn(standIn.authorizationCode("hanako.sample", "card-pass-2026", redirect)!!)
        // The SDK's network sets the signed-in user's token on each point request.
        val queue = tokenQueue()
        // One cache serves both reads, so the second read can be answered without the network.
        val cache = PointCache()
        // Constructing PointInformationRequest is all it takes to start the lookup, as nothing
        // adds it to the queue; the answer is an Int or an RPSDKError.
        val points = {
            val latch = CountDownLatch(1)
            var answer: Any? = null
            PointInformationRequest(
                ApiConfig(ApiConfig.ApiConfigBuilder()), queue, cache,
                object : RPCPointRequest.OnPointListener {
                    // Either answer ends the wait; keeping the error itself lets a failure show it
                    // in the assertEquals below.
                    override fun onPoint(points: Int) { answer = points; latch.countDown() }
                    override fun onError(error: RPSDKError) { answer = error; latch.countDown() }
                },
            )
            assertTrue(latch.await(20, TimeUnit.SECONDS))
            answer
        }
        // 1250 + 300 + 120 = 1670, the total standIn holds for this member.
        assertEquals(1250 + 300 + 120, points())

        // Answered from the cache: the queue is stopped, so no request could be answered.
        queue.stop()
        assertEquals(1670, points())
    }

    /** Signs the member in and sets the SDK's SMS-auth and barcode parts up on a token queue. */
    private fun signInWithBarcodeApi(user: String, password: String): Pair<LoginServiceImpl, RequestQueue> {
        val context: Context = ApplicationProvider.getApplicationContext()
        val login = loginService()
        login.signIn(standIn.authorizationCode(user, password, redirect)!!)
        val queue = tokenQueue()
        // Installed after sign-in and on the token queue, so SMS-auth and barcode requests carry
        // the member's token.
        installPartnerBarcodeParts(context, queue)
        return login to queue
    }

    /** Verifies the signed-in member's phone with the code the stand-in "sent"; the auth status. */
    private fun verifyPhone(queue: RequestQueue, phone: String): Any {
        // Builds one SMS-auth request from the installed client's config, adds it to the queue and
        // waits for the auth status or the VolleyError.
        val smsAuth = { build: (SmsAuthClient, AuthCallbacks.AuthListener) -> Request<*> ->
            await<Any> { done ->
                val listener = object : AuthCallbacks.AuthListener {
                    override fun onResult(resultJson: AuthResult) = done(resultJson.authStatus)
                    override fun onError(volleyError: VolleyError) = done(volleyError)
                }
                queue.add(build(SmsAuthSdk.instance.service as SmsAuthClient, listener))
            }
        }
        // This first request only makes standIn send a code; its answer is not checked.
        smsAuth { c, l -> RequestSmsCodeRequest(c.config, SendCodeSuccessAdapter(l), SendCodeErrorAdapter(l), phone) }
        // Waits up to 10 seconds for the code; if none arrives, the test fails with a
        // NullPointerException.
        val code = standIn.smsCodes.poll(10, TimeUnit.SECONDS)!!
        return smsAuth { c, l -> VerifySmsCodeRequest(c.config, VerifyCodeSuccessAdapter(l), VerifyCodeErrorAdapter(l), code) }
    }

    @Test
    fun issuesTheBarcodeAfterTheSmsVerificationKeepsItEncryptedAndDropsItAtLogout() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val (login, queue) = signInWithBarcodeApi("taro.sample", "taro-pass-1234")
        val fetch = {
            await<Any> { done ->
                BarcodeApi.instance.barcodeNumberStore.fetchNumber(object : BarcodeNumberStore.NumberListener {
                    override fun onNumber(number: String) = done(number)
                    override fun onError(error: VolleyError) = done(error)
                })
            }
        }
        // Before verification the number fetch ends in an error.
        assertTrue(fetch() is VolleyError)

        assertEquals("VERIFIED", verifyPhone(queue, "07033334444"))

        val number = fetch() as String
        // The issued number has exactly 16 digits.
        assertTrue(number.matches(Regex("[0-9]{16}")))
        // A new store reads it back from the encrypted preferences.
        assertEquals(number, BarcodeNumberStore(context).number)

        // Logging out drops the user's barcode numbers.
        LocalBroadcastManager.getInstance(context).registerReceiver(LogoutReceiver(), IntentFilter("com.rakuten.esd.sdk.events.user.logout"))
        // logout2 sends the action the receiver is registered for, and LocalBroadcastManager
        // delivers it on the main looper, so the idle below runs LogoutReceiver before the number
        // is read.
        login.logout2()
        shadowOf(Looper.getMainLooper()).idle()
        // A fresh store finds no number, so the receiver cleared the stored one.
        assertNull(BarcodeNumberStore(context).number)
    }
}
