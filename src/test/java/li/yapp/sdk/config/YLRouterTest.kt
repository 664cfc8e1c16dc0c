/*
 * Checks which screen YLRouter picks for a link, passing only href and MIME type. Content server
 * links are built from YLAPIUtil.getAbsoluteUrl, so they follow whatever endpoint is configured.
 * The second test reads the argument bundle that getFragmentClassWithArgument returns together
 * with the class.
 */
package li.yapp.sdk.config

import androidx.test.core.app.ApplicationProvider
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import li.yapp.sdk.features.freelayout.YLBioFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment
import li.yapp.sdk.model.gson.YLLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The router's choice of screen: by MIME type first, then by the kind and sub-kind in a content
 * server path; other sites open in the in-app browser, other schemes in no screen of the app.
 */
@RunWith(RobolectricTestRunner::class)
class YLRouterTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The content server's tab path; the links below add a kind, an optional sub-kind and an id to
     * it.
     */
    private val api = YLAPIUtil.getAbsoluteUrl(context, "api/tab")

    /**
     * The type defaults to JSON, so path rules decide unless a test passes another type.
     */
    private fun screen(href: String, type: String = "application/json") = YLRouter.screenFor(context, YLLink(href = href, type = type))

    @Test
    fun picksTheScreenForEachKindOfLink() {
        assertEquals(AtomFragment::class.java, screen("$api/atom/atom1"))
        assertEquals(YLBioFragment::class.java, screen("$api/bio/1"))
        assertEquals(YLPointCardFragment::class.java, screen("$api/point/1"))
        assertEquals(YLCouponFragment::class.java, screen("$api/coupon/1"))
        // The sub-kind "detail" under coupon picks a different screen than a plain coupon id.
        assertEquals(YLCouponDetailFragment::class.java, screen("$api/coupon/detail/7"))
        assertEquals(YLValviLiaListFragment::class.java, screen("$api/ec/list/3"))
        // The PDF type picks the PDF screen.
        assertEquals(YLPDFFragment::class.java, screen("$api/book/1.pdf", "application/pdf"))
        // A link to another host with no type opens in YLCustomDetailFragment.
        assertEquals(YLCustomDetailFragment::class.java, screen("https://other.example/page", ""))
        // Same path as the atom case, but text/html wins, so the type is checked before the path.
        assertEquals(YLCustomDetailFragment::class.java, screen("$api/atom/atom1", "text/html"))
        // A non-web scheme maps to no screen of the app.
        assertNull(screen("tel:0123456789", ""))
        // An unknown kind on the content path also gives null.
        assertNull(screen("$api/unknown/1"))
    }

    @Test
    fun anAtomPageGetsItsIdFromThePath() {
        // Returns the screen class paired with its argument bundle.
        val route = YLRouter.getFragmentClassWithArgument(context, "$api/atom/atom1")!!
        assertEquals(AtomFragment::class.java, route.first)
        // The last path segment, "atom1", is stored under ARGS_TAB_BAR_ID.
        assertEquals("atom1", route.second!!.getString(AtomFragment.ARGS_TAB_BAR_ID))
    }
}
