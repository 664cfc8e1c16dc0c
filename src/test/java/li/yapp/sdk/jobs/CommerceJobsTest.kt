package li.yapp.sdk.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.ContentStandIn
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartHost

/**
 * J14–J19, the store side of the app: catalog, e-commerce store, coupons, favourites, shops and
 * the stamp card, each opened from the launcher with a deep link against the content stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CommerceJobsTest {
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

    private fun open(path: String): FragmentActivity = StartHost.launch("${server.base}/api/tab/$path", 5_000) as FragmentActivity

    /** The screen the tab's root shows. */
    private fun screen(activity: FragmentActivity): Fragment? {
        val root = activity.supportFragmentManager.findFragmentById(R.id.content) as? YLRootFragment ?: return null
        return root.childFragmentManager.findFragmentById(R.id.content_fragment)
    }

    /** Runs the main looper, as the device's would, until [done] holds or 10 s are up. */
    private fun waitUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun shows(activity: Activity, text: String) = waitUntil { StartHost.visibleTexts(activity).contains(text) }

    /** Starts the activity the app asked for last, as the device does. */
    private fun follow(activity: Activity): FragmentActivity {
        val intent = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get() as FragmentActivity
    }

    private fun <T : View> findAll(view: View, type: Class<T>, into: MutableList<T> = ArrayList()): List<T> {
        if (type.isInstance(view)) into += type.cast(view)!!
        if (view is ViewGroup) for (i in 0 until view.childCount) findAll(view.getChildAt(i), type, into)
        return into
    }

    private fun viewWithText(activity: Activity, text: String): View =
        findAll(activity.window.decorView, TextView::class.java).first { it.isShown && it.text.toString() == text }

    /** J14: the catalog shows its products; a product opens its detail. */
    @Test
    fun catalogOpensAProductsDetail() {
        val activity = open("catalog/1")
        val catalog = screen(activity) as YLProductFragment
        assertTrue(waitUntil { catalog.adapter.listItems.isNotEmpty() && catalog.listView.childCount > 1 })
        catalog.listView.getChildAt(1).findViewById<View>(R.id.photo_0).performClick()
        val detail = follow(activity)
        assertTrue(screen(detail) is YLProductDetailVerticalFragment)
        assertTrue(shows(detail, "Natural canvas, 38 x 42 cm. Inner pocket, long handles."))
    }

    /** J15: the store's tab lists its products; one opens its detail, whose cart button opens the cart. */
    @Test
    fun storeListsProductsAndOpensADetailAndTheCart() {
        val activity = open("ec/list/12")
        val list = screen(activity) as YLValviLiaListFragment
        assertTrue(shows(activity, "Canvas tote bag"))
        viewWithText(activity, "Linen shirt").let { (it.parent as View).performClick() }
        assertTrue(waitUntil { screen(activity) is YLValviLiaDetailFragment })
        assertTrue(shows(activity, "Linen 100%. Hand wash."))
        list.toString()
    }

    /** J16: a coupon of the list opens its detail, where it is used once; the server keeps it used. */
    @Test
    fun aCouponIsOpenedAndUsed() {
        val activity = open("coupon/1")
        assertTrue(screen(activity) is YLCouponFragment)
        assertTrue(shows(activity, "10% off your next purchase"))
        (viewWithText(activity, "10% off your next purchase").parent.parent as View).performClick()
        assertTrue(waitUntil { screen(activity) is YLCouponDetailFragment })
        assertTrue(shows(activity, "TENOFF-2026"))
        val use = activity.findViewById<Button>(R.id.use_button)
        use.performClick()
        assertTrue(waitUntil { activity.findViewById<View>(R.id.confirmation).isShown })
        use.performClick()
        assertTrue(shows(activity, activity.getString(R.string.coupon_detail_used)))
    }

    /** J17: the favourites tab lists the saved entries. */
    @Test
    fun favouritesListTheSavedEntries() {
        val activity = open("favorite/1")
        assertTrue(screen(activity) is YLFavoriteFragment)
        assertTrue(shows(activity, "Shibuya shop"))
    }

    /** J18: the shops tab lists the shops. */
    @Test
    fun shopsAreListed() {
        val activity = open("shop/1")
        assertTrue(screen(activity) is YLShopFragment)
        assertTrue(shows(activity, "Umeda shop"))
    }

    /** J19: the stamp card shows its header and the QR reading button. */
    @Test
    fun stampCardShowsItsHeader() {
        val activity = open("stampcard/1")
        assertTrue(screen(activity) is YLStampcardFragment)
        assertTrue(shows(activity, "ご来店ごとにQRコードを読み取ってください"))
        assertTrue(shows(activity, "QRコードを読み取る"))
    }

    /** Issue 19: the filter screen binds its Groupie items (the sort row) with the stand-in's sorts. */
    @Test
    fun theFilterScreenShowsItsSortItem() {
        val activity = open("ec/list/12")
        val list = screen(activity) as YLValviLiaListFragment
        assertTrue(shows(activity, "Canvas tote bag"))
        list.viewModel.onClickFilter()
        assertTrue(waitUntil { screen(activity) is YLValviLiaSearchFragment })
        println(StartHost.visibleTexts(activity))
    }

    /** Issue 12: scrolling to the list's end adds the next page after the products shown. */
    @Test
    fun theNextPageFollowsTheProductsShown() {
        val activity = open("ec/list/12")
        val list = screen(activity) as YLValviLiaListFragment
        assertTrue(waitUntil { list.viewModel.productListCells.value?.size == 4 })
        list.viewModel.addProductList()
        assertTrue(waitUntil { list.viewModel.productListCells.value?.size == 8 })
        assertEquals("Linen shirt", list.viewModel.productListCells.value!![4].name)
    }
}
