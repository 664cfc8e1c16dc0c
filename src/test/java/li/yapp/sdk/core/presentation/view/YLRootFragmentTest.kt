/*
 * Checks how YLRootFragment.popFirstBackStack walks back through the screens held in a root's
 * child fragment manager, including a second root shown as one of those screens. Each test gets a
 * FragmentActivity whose content is a FrameLayout with R.id.content. addRoot places a root there
 * with commitNow, and open swaps screens into R.id.content_fragment inside a root. Pops are queued
 * rather than run at once, so the tests flush the child managers with executePendingTransactions
 * before they read the back stack or the shown fragment.
 */
package li.yapp.sdk.core.presentation.view

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import li.yapp.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YLRootFragmentTest {

    /**
     * A bare fragment with no view, used only as an identity to compare with assertSame.
     */
    class Screen : Fragment()

    /**
     * JUnit makes a new test instance for every test, so each test gets its own activity. The
     * content view is set after setup so that R.id.content exists before addRoot commits into it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also {
        it.setContentView(FrameLayout(it).apply { id = R.id.content })
    }

    /**
     * A root with no entry shows nothing until screens are opened in it.
     */
    private fun addRoot(): YLRootFragment {
        val root = YLRootFragment()
        // commitNow runs the add at once, so the root's child fragment manager is attached before
        // open uses it.
        activity.supportFragmentManager.commitNow { add(R.id.content, root) }
        return root
    }

    /**
     * Replacing rather than adding keeps one screen in R.id.content_fragment at a time. Only a
     * screen opened with addToBackStack true leaves an entry that a pop can undo.
     */
    private fun open(root: YLRootFragment, screen: Fragment, addToBackStack: Boolean) {
        root.childFragmentManager.beginTransaction().apply {
            replace(R.id.content_fragment, screen)
            if (addToBackStack) addToBackStack(null)
        }.commit()
        // Runs the commit now so the test can read content and backStackEntryCount straight after.
        root.childFragmentManager.executePendingTransactions()
    }

    private fun content(root: YLRootFragment) = root.childFragmentManager.findFragmentById(R.id.content_fragment)

    @Test
    fun backGoesToThePreviousScreenOfTheTabThenReportsNothingLeft() {
        val root = addRoot()
        val first = Screen()
        val second = Screen()
        open(root, first, addToBackStack = false)
        open(root, second, addToBackStack = true)

        // The only entry is the one left by opening second, so the pop is expected to succeed and
        // bring first back once it is flushed.
        assertTrue(root.popFirstBackStack())
        root.childFragmentManager.executePendingTransactions()
        assertSame(first, content(root))

        // With no entries left the call returns false and leaves the shown screen as it is.
        assertFalse(root.popFirstBackStack())
        assertSame(first, content(root))
    }

    @Test
    fun aContainerShownInTheTabGoesBackFirst() {
        val root = addRoot()
        val inner = YLRootFragment()
        open(root, Screen(), addToBackStack = false)
        open(root, inner, addToBackStack = true)
        open(inner, Screen(), addToBackStack = false)
        open(inner, Screen(), addToBackStack = true)

        // Both root and inner hold one entry each. The test expects the inner entry to go first,
        // while root keeps its entry and still shows inner.
        assertTrue(root.popFirstBackStack())
        root.childFragmentManager.executePendingTransactions()
        // Both managers are flushed because the pop may be queued on either of them.
        inner.childFragmentManager.executePendingTransactions()
        assertEquals(0, inner.childFragmentManager.backStackEntryCount)
        assertEquals(1, root.childFragmentManager.backStackEntryCount)
        assertSame(inner, content(root))
    }
}
