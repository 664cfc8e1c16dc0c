/*
 * Starts the app the way a device launcher would against one ContentStandIn shared by the class.
 * The tests check which activity and fragments it ends up showing. StartHost performs the launch
 * and reads the on-screen texts. After a tab is selected, the main looper is idled so the fragment
 * change has run before the fragment managers are inspected.
 */
package li.yapp.sdk

import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLMoreFragment
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Looper
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartHost

/**
 * J1: the program starts from its manifest's launcher as a device starts it (application, splash,
 * activation and tab bar from the content stand-in, main activity) and shows the home tab.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    companion object {
        /**
         * Shared by all tests of the class; started once before them and closed after them.
         */
        private lateinit var server: ContentStandIn

        // Before the application of the first test starts, so that it reads the stand-in's address.
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ContentStandIn()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.close()
    }

    @Test
    fun startsFromTheLauncherAndShowsTheHomeTab() {
        // An empty link launches with nothing to open, so the main activity comes up.
        val activity = StartHost.launch("", 10_000)
        assertEquals(YLMainActivity::class.java, activity.javaClass)
        // The fragment in R.id.content is the screen of the current tab.
        val tab = (activity as YLMainActivity).supportFragmentManager.findFragmentById(R.id.content)
        assertTrue(tab is YLRootFragment)
        assertTrue(StartHost.visibleTexts(activity).contains("ホーム"))
    }

    /**
     * J3: a link in the launching intent opens its screen over the main screen.
     */
    @Test
    fun aDeepLinkOpensItsScreen() {
        // The link is a coupon path on the server, so a separate fragment activity opens instead
        // of the main one.
        val activity = StartHost.launch("${server.base}/api/tab/coupon/1", 10_000)
        assertEquals(YLFragmentBaseActivity::class.java, activity.javaClass)
        val root = (activity as YLFragmentBaseActivity).supportFragmentManager.findFragmentById(R.id.content) as YLRootFragment
        // The coupon screen sits inside the root fragment's own container, so it is looked up
        // through childFragmentManager.
        assertTrue(root.childFragmentManager.findFragmentById(R.id.content_fragment) is YLCouponFragment)
    }

    /**
     * J2: choosing another tab shows that tab's screen in the tab's root.
     */
    @Test
    fun choosingAnotherTabShowsItsScreen() {
        val activity = StartHost.launch("", 10_000) as YLMainActivity
        // Selects the tab at index 1 without forcing.
        activity.tabBar!!.selectTab(1, force = false)
        // Runs the work posted to the main looper, so the tab's fragment is in place before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.supportFragmentManager.findFragmentById(R.id.content) as YLRootFragment
        assertTrue(root.childFragmentManager.findFragmentById(R.id.content_fragment) is YLPrDetailFragment)
    }

    /**
     * J2: the "More" tab lists the tabs that don't fit in the bar.
     */
    @Test
    fun theMoreTabListsTheOtherTabs() {
        val activity = StartHost.launch("", 5_000) as YLMainActivity
        // Index 4 selects the "More" tab.
        activity.tabBar!!.selectTab(4, force = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is YLMoreFragment)
        StartHost.layOut(activity)
        // Compares only the first six texts against the labels listed in this order.
        assertEquals(listOf("ウェブ", "カタログ", "ストア", "お気に入り", "スタンプカード", "ポイントカード"), StartHost.visibleTexts(activity).take(6))
    }
}
