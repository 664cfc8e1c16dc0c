/*
 * Runs YLPointCardViewModel against a ContentStandIn server over real HTTP, with the platform
 * CookieManager holding the member's token. viewModel wires the view model to the point card tab
 * on that server. signIn posts the sign-in form itself and stores the token found in the returned
 * page as a cookie for the card's url. reloadData starts a load, and awaitScreen pumps the main
 * looper until the wanted screen shows and loading has ended, so each step waits before the next
 * one is checked.
 */
package li.yapp.sdk.features.point2

import android.app.Application
import android.os.Looper
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import li.yapp.sdk.ContentStandIn
import li.yapp.sdk.features.point2.di.Point2Module
import li.yapp.sdk.features.point2.domain.value.CodeType
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Screen
import li.yapp.sdk.model.api.YLRetrofitModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The point card of the content stand-in: without the member's token cookie the card asks for a
 * sign-in; with the token the card's sign-in page hands out it shows the member's card; the card's
 * logout cell drops the token and the kept card, and the card asks for a sign-in again.
 */
@RunWith(RobolectricTestRunner::class)
class YLPointCardViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val cookies = CookieManager.getInstance()
    /**
     * The card kept on disk for tab 1; the logout test checks that it exists after loading and is
     * gone after logout.
     */
    private val keptCard = File(app.cacheDir, "point_card/1.json")

    private fun viewModel(server: ContentStandIn) = YLPointCardViewModel(
        app,
        Point2Module().repository(app, YLRetrofitModule.provideYLService(app, shouldUpdate = true)),
        cookies, "${server.base}/api/tab/point/1", isTabBarChild = true, isScrollMenuChild = false,
    )

    /** Signs the member in on the card's sign-in page and keeps the token it leaves as the card's cookie. */
    private fun signIn(server: ContentStandIn, url: String) {
        // doOutput is set before outputStream is taken, which makes the request a POST carrying
        // the form body.
        val connection = URL("${server.base}/api/tab/point/login").openConnection() as HttpURLConnection
        connection.doOutput = true
        // The form is URL-encoded, so the @ of the address is written as %40.
        connection.outputStream.use { it.write("email=member%40example.com&password=sample-member".toByteArray()) }
        val page = connection.inputStream.use { it.readBytes().decodeToString() }
        // The first quoted token=... string in the page is used whole as the cookie; !! fails the
        // test if the page has none.
        cookies.setCookie(url, Regex("\"(token=[^\"]+)\"").find(page)!!.groupValues[1])
    }

    private fun YLPointCardViewModel.awaitScreen(done: (Screen?) -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        // Both must hold before the wait ends: the screen is the wanted one and the state is no
        // longer Loading.
        while (!done(screen.value) || state.value is YLPointCardViewModel.State.Loading) {
            assertTrue("the card did not load", System.currentTimeMillis() < deadline)
            // Runs the main looper's queued work, then sleeps 50 ms to give the network thread
            // time. The 20-second deadline fails the test with a message rather than letting it
            // hang.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun asksForSignInWithoutTokenAndShowsTheMembersCardWithIt() {
        ContentStandIn().use { server ->
            val viewModel = viewModel(server)
            viewModel.reloadData(1f)
            viewModel.awaitScreen { it is Screen.NotLoggedIn }
            // Without a token, the card asks for a sign-in and points at the sign-in page on the
            // same server.
            assertEquals("${server.base}/api/tab/point/login", (viewModel.screen.value as Screen.NotLoggedIn).authInfo.url)

            // The token is set for viewModel.url, the url the card is loaded from, so that the
            // next reload carries it.
            signIn(server, viewModel.url)
            viewModel.reloadData(1f)
            viewModel.awaitScreen { it is Screen.PointCard }
            assertEquals(CodeType.EAN13, viewModel.barcode.value!!.type)
            assertEquals("4901234567894", viewModel.barcode.value!!.pinCode)
            // The member's card carries the 13-digit EAN13 code and the Hybrid layout.
            assertEquals(YLPointCardViewModel.Layout.Hybrid, viewModel.layout.value)
        }
    }

    @Test
    fun logoutDropsTheTokenAndTheKeptCard() {
        ContentStandIn().use { server ->
            val viewModel = viewModel(server)
            signIn(server, viewModel.url)
            viewModel.reloadData(1f)
            viewModel.awaitScreen { it is Screen.PointCard }
            assertTrue(keptCard.isFile)

            // The third group holds exactly one component, the logout cell; single() fails if
            // there are more.
            viewModel.onCellClick(viewModel.thirdGroup.value!!.components.single())
            viewModel.awaitScreen { it is Screen.NotLoggedIn }
            // After logout, the token reads back as an empty string and the kept card file is
            // deleted.
            assertEquals("", viewModel.token())
            assertFalse(keptCard.exists())
        }
    }
}
