package li.yapp.sdk.jobs

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.ContentStandIn
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.features.freelayout.YLBioFragment
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartHost

/**
 * The page-like screens (free layout, web pages, news, legal pages, redirect, notifications,
 * review prompt), each opened from the launcher with a deep link against the content stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PagesJobsTest {
    companion object {
        private lateinit var server: ContentStandIn

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ContentStandIn()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.close()
    }

    /** Starts the app with a deep link to a tab of the stand-in; the activity and its screen. */
    private fun open(path: String): Pair<FragmentActivity, Fragment?> {
        val activity = StartHost.launch("${server.base}/api/tab/$path", 5_000) as YLFragmentBaseActivity
        val root = activity.supportFragmentManager.findFragmentById(R.id.content) as YLRootFragment
        return activity to root.childFragmentManager.findFragmentById(R.id.content_fragment)
    }

    /** J8: a free-layout ("Bio") page shows its cells. */
    @Test
    fun bioPageShowsItsCells() {
        val (activity, screen) = open("bio/1")
        assertTrue(screen is YLBioFragment)
        val texts = StartHost.visibleTexts(activity)
        assertTrue(texts.toString(), "ようこそ" in texts)
    }

    /** J10: a custom detail page loads the web page its feed links to. */
    @Test
    fun customDetailPageLoadsItsWebPage() {
        val (activity, screen) = open("custom/1")
        assertTrue(screen is YLCustomDetailFragment)
        val webView = (screen as YLCustomDetailFragment).webView!!
        assertEquals("${server.base}/pages/info.html", shadowOf(webView).lastLoadedUrl)
        println("custom texts: " + StartHost.visibleTexts(activity))
    }

    /** J11: the news tab lists its articles. */
    @Test
    fun newsTabListsItsArticles() {
        val (activity, screen) = open("pr/1")
        assertTrue(screen is YLPrDetailFragment)
        val texts = StartHost.visibleTexts(activity)
        assertTrue(texts.toString(), "週末セールのお知らせ" in texts)
    }

    /** J12: the legal tab lists its pages and the licences row. */
    @Test
    fun legalTabListsItsPages() {
        val (activity, screen) = open("legal/1")
        assertTrue(screen is YLLegalFragment)
        val texts = StartHost.visibleTexts(activity)
        assertTrue(texts.toString(), "利用規約" in texts)
        assertTrue(texts.toString(), "© Sample Inc." in texts)
    }

    /** J13: a redirect tab shows the screen of the address its link redirects to. */
    @Test
    fun redirectTabShowsTheScreenItRedirectsTo() {
        val (activity, screen) = open("redirect/1")
        assertTrue(screen.toString(), screen is YLLegalFragment)
        val texts = StartHost.visibleTexts(activity)
        assertTrue(texts.toString(), "プライバシーポリシー" in texts)
    }

    /** J30: the notification list shows the server's push notifications, not its geofences. */
    @Test
    fun notificationListShowsThePushNotifications() {
        val (activity, screen) = open("notification/1")
        assertTrue(screen is YLNotificationFragment)
        val texts = StartHost.visibleTexts(activity)
        assertTrue(texts.toString(), "週末セール" in texts)
        assertTrue(texts.toString(), "新店舗オープン" in texts)
        assertFalse(texts.toString(), "駅前店" in texts)
    }
}
