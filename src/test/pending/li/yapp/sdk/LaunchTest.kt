package li.yapp.sdk

import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartHost

/**
 * J1: the program starts from its manifest's launcher as a device starts it (application, splash,
 * activation and tab bar from the content stand-in, main activity) and shows the home tab.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun startsFromTheLauncherAndShowsTheHomeTab() {
        ContentStandIn().use {
            val activity = StartHost.launch("", 10_000)
            assertEquals(YLMainActivity::class.java, activity.javaClass)
            val tab = (activity as YLMainActivity).supportFragmentManager.findFragmentById(R.id.content)
            assertTrue(tab is YLRootFragment)
            assertTrue(StartHost.visibleTexts(activity).contains("ホーム"))
        }
    }
}
