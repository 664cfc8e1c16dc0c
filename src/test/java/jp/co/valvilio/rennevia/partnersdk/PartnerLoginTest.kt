package jp.co.valvilio.rennevia.partnersdk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.login.LoginService
import app.login.LoginServiceImpl
import app.login.RealLoginService
import app.token.RakutenTokenProvider
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's login service signs a member in with the code of the sign-in page and keeps the token. */
@RunWith(RobolectricTestRunner::class)
class PartnerLoginTest {
    companion object {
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

    @Test
    fun signsInWithTheCodeOfTheSignInPageAndKeepsTheToken() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val builder = LoginService.Builder(context).apply { httpClient = standIn.queue }
        builder.authProviders["jid"] = RakutenTokenProvider(
            RakutenTokenProvider.RakutenTokenProviderBuilder().apply {
                clientId = "pointcard_app"
                clientSecret = "pointcard-app-secret"
                scopes = hashSetOf("memberinfo_read_point")
                region = RakutenTokenProvider.RakutenRegion.JAPAN_ID
            },
        )
        LoginService.instance = RealLoginService(builder)
        val login = LoginService.instance.service as LoginServiceImpl
        val redirect = "https://pointcard.pointsite.example"

        assertNull(standIn.authorizationCode("hanako.sample", "guess", redirect))
        assertFalse(LoginService.instance.isLoggedIn)

        login.login2(standIn.authorizationCode("hanako.sample", "card-pass-2026", redirect)!!)
        assertTrue(LoginService.instance.isLoggedIn)
        val token = login.authRequest2().accessToken
        assertTrue(standIn.tokenIsValid(token))

        login.logout2()
        assertFalse(LoginService.instance.isLoggedIn)
        assertFalse(standIn.tokenIsValid(token))
    }
}
