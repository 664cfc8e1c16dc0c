package li.yapp.sdk.jobs

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL
import li.yapp.sdk.ContentStandIn
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment
import li.yapp.sdk.features.freelayout.view.dialog.YLFreeLayoutDialog
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.shop.presentation.view.YLCheckinErrorDialog
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardReaderActivity
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaFreeWordSearchFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLValviLiaImagePagerDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.ShadowDialog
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

    private fun shows(activity: Activity, text: String) = waitUntil { StartHost.visibleTexts(activity).contains(text) }

    /** Starts the activity the app asked for last, as the device does. */
    private fun follow(activity: Activity): FragmentActivity {
        val intent = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get() as FragmentActivity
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
        // A tap on the product's page hides its text.
        (viewWithText(detail, "Natural canvas, 38 x 42 cm. Inner pocket, long handles.").parent as View).performClick()
        assertTrue(waitUntil { !StartHost.visibleTexts(detail).contains("Natural canvas, 38 x 42 cm. Inner pocket, long handles.") })
    }

    /**
     * J15: the store lists its products and searches them by a word; a product opens its detail,
     * goes in the cart, and the cart opens.
     */
    @Test
    @Config(shadows = [LoadingWebView::class])
    fun storeSearchesAndAProductGoesInTheCart() {
        val activity = open("ec/list/12")
        val list = screen(activity) as YLValviLiaListFragment
        assertTrue(shows(activity, "Canvas tote bag"))
        assertTrue(waitUntil { list.freeWordText!!.isEnabled })
        list.freeWordText!!.performClick()
        assertTrue(waitUntil { screen(activity) is YLValviLiaFreeWordSearchFragment })
        val word = findAll(screen(activity)!!.requireView(), EditText::class.java).first()
        word.setText("linen")
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(waitUntil { screen(activity) is YLValviLiaListFragment })
        assertTrue(shows(activity, "linen"))
        assertTrue(waitUntil { (screen(activity) as YLValviLiaListFragment).viewModel.productListCells.value?.map { it.name } == listOf("Linen shirt") })
        // The word is kept: the search screen lists it, and a tap on it searches again.
        (screen(activity) as YLValviLiaListFragment).freeWordText!!.performClick()
        assertTrue(waitUntil { screen(activity) is YLValviLiaFreeWordSearchFragment })
        val history = screen(activity)!!.requireView().findViewById<RecyclerView>(R.id.history_list)
        assertTrue(waitUntil { history.childCount > 0 })
        assertEquals("linen", history.getChildAt(0).findViewById<TextView>(R.id.history).text.toString())
        history.getChildAt(0).performClick()
        assertTrue(waitUntil { screen(activity) is YLValviLiaListFragment })
        (viewWithText(activity, "Linen shirt").parent as View).performClick()
        assertTrue(waitUntil { screen(activity) is YLValviLiaDetailFragment })
        assertTrue(shows(activity, "Linen 100%. Hand wash."))
        // A photo opens the product's images over the screen; their close button closes them.
        val photos = screen(activity)!!.childFragmentManager
        findAll(screen(activity)!!.requireView(), ViewPager::class.java).first().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (photos.findFragmentByTag(YLValviLiaImagePagerDialog.TAG)!!.requireView() as ViewGroup).getChildAt(1).performClick()
        assertTrue(waitUntil { photos.findFragmentByTag(YLValviLiaImagePagerDialog.TAG) == null })
        viewWithText(activity, "White").performClick()
        viewWithText(activity, "M").performClick()
        val addToCart = findAll(activity.window.decorView, Button::class.java).first { it.isShown && it.text.toString() == "Linen shirt" }
        addToCart.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, addToCart.isEnabled)
        val detail = screen(activity) as YLValviLiaDetailFragment
        val cart = findAll(detail.requireView(), ImageView::class.java).last { it.isShown }
        cart.performClick()
        assertEquals("${server.base}/ec/cart", shadowOf(activity).nextStartedActivity.dataString)
        // The chosen variation is added through the add page, loaded in a web view.
        assertTrue(LoadingWebView.urls.last().contains("/ec/cart/add?sku=p1001-wh-m"))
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
        // The stand-in keeps the coupon used: a second use is refused.
        val again = URL("${server.base}/api/action/use?id=c1").openConnection() as HttpURLConnection
        assertEquals(409, again.responseCode)
    }

    /**
     * J17: an entry saved with its heart (here a coupon) shows in the favourites tab; the others
     * don't. A heart tapped before its coupon has arrived (here one the server doesn't have)
     * saves nothing.
     */
    @Test
    fun favouritesListTheSavedEntries() {
        val missing = open("coupon/detail/none")
        missing.findViewById<View>(R.id.favorite).performClick()
        assertTrue(!shows(missing, "\u2665"))
        assertEquals("{}", URL("${server.base}/api/favorite").readText())

        val coupon = open("coupon/detail/c1")
        assertTrue(shows(coupon, "TENOFF-2026"))
        coupon.findViewById<View>(R.id.favorite).performClick()
        assertTrue(shows(coupon, "\u2665"))
        val activity = open("favorite/1")
        assertTrue(screen(activity) is YLFavoriteFragment)
        assertTrue(shows(activity, "10% off your next purchase"))
        assertTrue("Shibuya shop" !in StartHost.visibleTexts(activity))
    }

    /** J16: a one-time coupon used before (here at another device) shows used: Use is not offered. */
    @Test
    fun aUsedCouponNoLongerOffersUse() {
        assertEquals(200, (URL("${server.base}/api/action/use?id=c3").openConnection() as HttpURLConnection).responseCode)
        val activity = open("coupon/detail/c3")
        assertTrue(shows(activity, "BDAY-2026"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.use_button).visibility)
    }

    /** J18: the shops tab lists the shops; a shop of the list shows on the map. */
    @Test
    fun aListedShopShowsOnTheMap() {
        val activity = open("shop/1")
        val shops = screen(activity) as YLShopFragment
        assertTrue(shows(activity, "Umeda shop"))
        (viewWithText(activity, "Umeda shop").parent as View).performClick()
        assertTrue(waitUntil { shops.cellsView.view?.isShown == true })
        assertEquals("Umeda shop", shops.cellsView.viewModel.cells.value!![shops.cellsView.viewModel.currentIndex].title)
        // The map's card of the shop shows its title and address.
        val card = findAll(activity.window.decorView, YLShopListCard::class.java).first { it.viewModel.title.value == "Umeda shop" }
        assertTrue(findAll(card, TextView::class.java).map { it.text.toString() }.containsAll(listOf("Umeda shop", "大阪府大阪市北区梅田3-1-1")))
    }

    /** J19: the stamp card shows its header and the QR reading button. */
    @Test
    fun stampCardShowsItsHeader() {
        val activity = open("stampcard/1")
        assertTrue(screen(activity) is YLStampcardFragment)
        assertTrue(shows(activity, "ご来店ごとにQRコードを読み取ってください"))
        assertTrue(shows(activity, "QRコードを読み取る"))
    }

    /**
     * The filter screen binds its Groupie items (the sort row) with the stand-in's sorts, and
     * a switch it draws turns its filter on;
     * its category row opens the category tree (J15's categories) a level at a time.
     */
    @Test
    fun theFilterScreenShowsItsItemsAndTheCategories() {
        val activity = openFilter()
        assertTrue(shows(activity, "Price: low to high"))
        assertTrue(shows(activity, "Sort"))
        val sorts = findAll(activity.window.decorView, RadioButton::class.java).filter { it.isShown }
        assertEquals(listOf("New", "Price: low to high", "Price: high to low"), sorts.map { it.text.toString() })
        assertTrue(sorts[0].isChecked)
        viewWithText(activity, "On sale").performClick()
        assertTrue(waitUntil { (screen(activity) as YLValviLiaSearchFragment).viewModel.searchItemData.value!!.currentParam.toggles!![0].value })
        (viewWithText(activity, "Category").parent as View).performClick()
        assertTrue(shows(activity, "Men"))
        (viewWithText(activity, "Men").parent as View).performClick()
        assertTrue(shows(activity, "Bags"))
    }

    /** A stamp's QR code, read and confirmed, fills the card's next slot. */
    @Test
    fun aStampsQrCodeFillsTheNextSlot() {
        val activity = open("stampcard/1")
        assertTrue(shows(activity, "QRコードを読み取る"))
        activity.findViewById<View>(R.id.footer_container).performClick()
        val reader = shadowOf(activity).nextStartedActivityForResult
        assertEquals(YLStampcardReaderActivity::class.java.name, reader.intent.component!!.className)
        shadowOf(activity).receiveResult(
            reader.intent,
            Activity.RESULT_OK,
            Intent().putExtra(YLStampcardReaderActivity.EXTRA_IS_VALID_BARCODE, true)
                .putExtra(YLStampcardReaderActivity.EXTRA_RESULT_BARCODE, "${server.base}/api/qr/stampcard/1"),
        )
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val grid = activity.findViewById<GridView>(R.id.grid_view)
        assertTrue(waitUntil { grid.getChildAt(0)?.findViewById<View>(R.id.stampImage)?.visibility == View.VISIBLE })
        // the stamp's image, loaded from the stand-in
        assertTrue(waitUntil { grid.getChildAt(0).findViewById<ImageView>(R.id.stampImage).drawable != null })
        assertEquals(View.GONE, grid.getChildAt(1).findViewById<View>(R.id.stampImage).visibility)
    }

    /** Follows the shop tab's check-in link from the shop's place (or a mock location there). */
    private fun checkIn(mock: Boolean): FragmentActivity {
        val activity = open("shop/1")
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = activity.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        YLRouter.redirectToFakeEntry(activity, "${server.base}/api/tab/shop/checkin/1")
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.6580
            longitude = 139.7016
            accuracy = 10f
            isMock = mock
        })
        return activity
    }

    /** J18: a check-in at the shop lists it; choosing it checks in, and the dialog's button opens the shop's link. */
    @Test
    fun aCheckInAtTheShopOpensItsLink() {
        val activity = checkIn(mock = false)
        var list: DialogFragment? = null
        assertTrue(waitUntil { (activity.supportFragmentManager.findFragmentByTag("YLShopListDialogFragment") as? DialogFragment)?.also { list = it }?.dialog != null })
        val rows = list!!.dialog!!.findViewById<RecyclerView>(R.id.shop_list)
        assertTrue(waitUntil { rows.childCount > 0 })
        rows.getChildAt(0).performClick()
        var checkin: DialogFragment? = null
        assertTrue(waitUntil { (activity.supportFragmentManager.findFragmentByTag("CHECKIN_DIALOG_CHECKIN_DIALOG_TAG") as? DialogFragment)?.also { checkin = it }?.dialog != null })
        assertEquals("Shibuya shop", checkin!!.dialog!!.findViewById<TextView>(R.id.content_text).text.toString())
        checkin!!.dialog!!.findViewById<View>(R.id.get_stamp_button).performClick()
        assertTrue(waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("link")!!.contains("\"${server.base}/api/tab/coupon/detail/c1\""))
    }

    /** A check-in link, followed from a mock location, is refused before the server is asked. */
    @Test
    fun aCheckInFromAMockLocationIsRefused() {
        val activity = checkIn(mock = true)
        val refused = activity.getString(R.string.checkin_dialog_mock_location)
        assertTrue(waitUntil {
            val dialog = activity.supportFragmentManager.findFragmentByTag(YLCheckinErrorDialog.CHECKIN_DIALOG_ERROR_TAG) as? DialogFragment
            dialog?.dialog?.findViewById<TextView>(R.id.content_text)?.text?.toString() == refused
        })
        assertTrue(activity.supportFragmentManager.findFragmentByTag("YLShopListDialogFragment") == null)
    }

    /** Scrolling to the list's end adds the next page after the products shown. */
    @Test
    fun theNextPageFollowsTheProductsShown() {
        val activity = open("ec/list/12")
        val list = screen(activity) as YLValviLiaListFragment
        assertTrue(waitUntil { list.viewModel.productListCells.value?.size == 4 })
        val cells = findAll(list.requireView(), RecyclerView::class.java).first()
        StartHost.layOut(activity)
        cells.scrollBy(0, 2_000)
        assertTrue(waitUntil { list.viewModel.productListCells.value?.size == 8 })
        assertEquals("Cotton socks", list.viewModel.productListCells.value!![4].name)
        // off its first row, the list shows the arrow back to the top; at the top again, hides it
        shadowOf(Looper.getMainLooper()).idle()
        cells.scrollBy(0, 2_000)
        assertEquals(View.VISIBLE, list.binding!!.upwardsArrow.visibility)
        cells.scrollBy(0, -20_000)
        assertTrue(waitUntil { list.binding!!.upwardsArrow.visibility == View.GONE })
    }

    /** J15: a store link's category and sort choose the products and their order. */
    @Test
    fun aStoreLinksCategoryAndSortOrderTheProducts() {
        val list = screen(open("ec/list/12?category_id=women&sort=price_desc")) as YLValviLiaListFragment
        assertTrue(waitUntil { list.viewModel.productListCells.value?.map { it.name } == listOf("Silk blouse", "Wool scarf", "Canvas tote bag", "Cotton socks") })
    }

    /** The colour list's selection tracker keeps the colours tapped and hands them to the filter. */
    @Test
    fun theColourListKeepsTheColoursTapped() {
        val activity = openFilter()
        (viewWithText(activity, "Color").parent as View).performClick()
        assertTrue(shows(activity, "Navy"))
        tap(viewWithText(activity, "Navy"))
        viewWithText(activity, activity.getString(android.R.string.ok)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = StartHost.visibleTexts(activity)
        assertEquals(listOf("Navy"), texts.subList(texts.indexOf("Color") + 1, texts.indexOf("Size")))
    }

    /** The colour list's toolbar arrow goes back to the filter screen; the back button then leaves the filter screen for the list. */
    @Test
    fun backAfterTheColourListsArrowLeavesTheFilterScreen() {
        val activity = openFilter()
        (viewWithText(activity, "Color").parent as View).performClick()
        assertTrue(shows(activity, "Navy"))
        val colours = (screen(activity) as YLValviLiaSearchFragment).childFragmentManager.fragments.last()
        val toolbar = findAll(colours.requireView(), Toolbar::class.java).first()
        findAll(toolbar, ImageButton::class.java).first { it.drawable === toolbar.navigationIcon }.performClick()
        assertTrue(waitUntil { !colours.isAdded && screen(activity) is YLValviLiaSearchFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(waitUntil { screen(activity) is YLValviLiaListFragment })
    }

    /**
     * A category chosen in a tree that the system has recreated (after a rotation or the process's death: a new
     * instance from the saved state, which newInstance did not make) filters the search.
     */
    @Test
    fun aCategoryChosenInARecreatedTreeFiltersTheSearch() {
        val activity = openFilter()
        (viewWithText(activity, "Category").parent as View).performClick()
        assertTrue(shows(activity, "Men"))
        val search = screen(activity) as YLValviLiaSearchFragment
        val tree = search.childFragmentManager.fragments.last()
        val recreated = YLValviLiaCategoryFragment().apply {
            arguments = tree.arguments
            setInitialSavedState(search.childFragmentManager.saveFragmentInstanceState(tree))
        }
        search.childFragmentManager.beginTransaction().remove(tree).add(R.id.fragment_container, recreated).commitNow()
        assertTrue(shows(activity, "Men"))
        (viewWithText(activity, "Men").parent as View).performClick()
        assertTrue(shows(activity, "Bags"))
        (viewWithText(activity, "Bags").parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(waitUntil { search.viewModel.searchItemData.value!!.currentParam.categoryId == "men-bags" })
    }

    /** The store list, then its filter screen from the header's first icon. */
    private fun openFilter(): FragmentActivity {
        val activity = open("ec/list/12")
        val list = screen(activity) as YLValviLiaListFragment
        assertTrue(shows(activity, "Canvas tote bag"))
        findAll(list.requireView(), ImageView::class.java).first().performClick()
        assertTrue(waitUntil { screen(activity) is YLValviLiaSearchFragment })
        return activity
    }

    /** A finger's tap on [view], as its list's touch handling sees it. */
    private fun tap(view: View) {
        var row = view
        while (row.parent !is RecyclerView) row = row.parent as View
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            (row.parent as RecyclerView).dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }
}

/** J19's prize page, against a copy of the sample data that the test adds a card to. */
class StampCardPrizeTest : HomeJobs() {
    /**
     * The last stamp of a card whose last slot links to a free-layout page shows that
     * page as the pop-up over the card; closing it reloads the card.
     */
    @Test
    fun theLastStampShowsItsPrizePageOverTheCard() {
        val slot = """{"background": {"src": "{{base}}/static/stampcard/slot.png", "type": "image/png"}, "stamp": {}}"""
        val card = File(data, "api/tab/stampcard/2.json")
        fun write(summary: String) = card.writeText(
            """{"feed": {"id": "stampcard2", "title": "スタンプカード", "updated": "2026-12-01T10:00:00+09:00",
              "header": {"title": "", "summary": "$summary"}, "footer": {"title": "QRコードを読み取る"},
              "entry": [{"id": "1", "image": $slot},
                        {"id": "2", "image": $slot, "link": [{"href": "{{base}}/api/tab/bio/1", "type": "application/json"}]}]}}""",
        )
        write("2個集めてプレゼント")
        val activity = StartHost.launch("${server.base}/api/tab/stampcard/2", 5_000) as FragmentActivity
        fun stamp() {
            assertTrue(waitUntil { "2個集めてプレゼント" in texts(activity) })
            activity.findViewById<View>(R.id.footer_container).performClick()
            val reader = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(
                reader.intent,
                Activity.RESULT_OK,
                Intent().putExtra(YLStampcardReaderActivity.EXTRA_IS_VALID_BARCODE, true)
                    .putExtra(YLStampcardReaderActivity.EXTRA_RESULT_BARCODE, "${server.base}/api/qr/stampcard/2"),
            )
            idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val grid = activity.findViewById<GridView>(R.id.grid_view)
        fun stamped(index: Int) = grid.getChildAt(index)?.findViewById<View>(R.id.stampImage)?.visibility == View.VISIBLE
        stamp()
        assertTrue(waitUntil { stamped(0) })
        stamp()
        assertTrue(waitUntil { stamped(1) })

        var popup: YLFreeLayoutDialog? = null
        assertTrue(waitUntil { popup = activity.supportFragmentManager.findFragmentByTag("bio-callback-dialog") as? YLFreeLayoutDialog; popup?.dialog?.isShowing == true })
        val window = popup!!.dialog!!.window!!.decorView
        assertTrue(waitUntil { "ようこそ" in texts(window) })
        fun clickable(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.OnClick in node.config) node else node.children.firstNotNullOfOrNull { clickable(it) }
        val close = findAll(window, View::class.java).filterIsInstance<ViewRootForTest>()
            .firstNotNullOf { clickable(it.semanticsOwner.unmergedRootSemanticsNode) }
        assertTrue(screenIn(activity) is YLStampcardFragment)

        // The server's card after its prize: the reload shows it.
        write("またのご来店をお待ちしております")
        close.config[SemanticsActions.OnClick].action!!()
        assertTrue(waitUntil { "またのご来店をお待ちしております" in texts(activity) })
    }
}

/** Runs the main looper, its clock going as the device's would, until [done] holds or 10 s are up. */
private fun waitUntil(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}

private fun <T : View> findAll(view: View, type: Class<T>, into: MutableList<T> = ArrayList()): List<T> {
    if (type.isInstance(view)) into += type.cast(view)!!
    if (view is ViewGroup) for (i in 0 until view.childCount) findAll(view.getChildAt(i), type, into)
    return into
}

/** Robolectric's web view, which loads nothing: keeps the addresses the app has it load. */
@Implements(WebView::class)
class LoadingWebView : ShadowWebView() {
    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        urls += url
    }

    companion object {
        val urls = ArrayList<String>()
    }
}
