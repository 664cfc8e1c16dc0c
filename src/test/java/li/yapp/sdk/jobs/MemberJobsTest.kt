/*
 * Robolectric tests drive member features of the app end to end against a local content server
 * that starts once for the class and closes after the last test. Each test launches the app
 * through StartHost with a link into that server, drives the main looper with pump and await,
 * finds views by type or shown text, clicks them and checks what appears. screenOf reaches the
 * screen fragment inside the activity's YLRootFragment. The created list lets a test reach
 * activities behind the front one. Robolectric does not pass results between activities here, so
 * the partner sign-in chain is built with next, which starts each activity and relays each result
 * back by hand.
 */
package li.yapp.sdk.jobs

import android.app.Activity
import android.app.Application
import android.content.ContentUris
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment
import li.yapp.sdk.model.YLShareItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.xwray.groupie.GroupAdapter
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.TimeUnit
import jp.co.valvilio.rennevia.partnersdk.PartnerStandIn
import jp.co.valvilio.rennevia.partnersdk.RPCBarcodeActivity
import jp.co.valvilio.rennevia.partnersdk.RPCManager
import jp.co.valvilio.rennevia.partnersdk.authorizationCode
import jp.co.valvilio.rennevia.partnersdk.web.RPCWebViewActivity
import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity
import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity
import smsflow.PinEntryFragment
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL
import li.yapp.sdk.ContentStandIn
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.features.barcode.presentation.view.BarcodeResultHandler
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.webview.presentation.javascriptinterface.CommonJavascriptInterface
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
 * The member's jobs opened from the launcher with a deep link against the content stand-in:
 * J20 point card, J22 barcode reader and its history, J29 form, J32 share or save a photo, J33
 * billing (a purchase-gated activation code), J21 the partner's point card from the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class MemberJobsTest {
    companion object {
        /**
         * Set by startServer before any test runs; every test builds its links from its base, so
         * reading it earlier would throw UninitializedPropertyAccessException.
         */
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

    /**
     * JUnit makes a new instance of the class for each test, so this property and the callbacks
     * registered below are set up again for every test.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The activities the app creates, in order, so a test can reach one behind the front one. */
    private val created = ArrayList<Activity>().also { list ->
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Only creation is recorded and nothing is removed, so the list also holds finished
            // activities; its order is the order of creation, not what is still alive.
            override fun onActivityCreated(activity: Activity, state: Bundle?) { list += activity }
            // The remaining callbacks are required by the interface and do nothing.
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun screenOf(activity: Activity): Fragment? {
        // The cast to FragmentActivity throws for other activities; the safe cast yields null when
        // the content container holds no YLRootFragment.
        val root = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.content) as? YLRootFragment
        // The screen sits one level down, in the root fragment's child manager under
        // content_fragment.
        return root?.childFragmentManager?.findFragmentById(R.id.content_fragment)
    }

    /**
     * Runs the main looper's due tasks, at most a few hundred, moving its clock on to each: an
     * animation that asks for frame after frame (a page scroll of the form) then ends instead of
     * keeping the looper busy at one instant.
     */
    private fun pump() {
        // Under Robolectric's paused looper the test thread must run the main looper's tasks
        // itself.
        val looper = shadowOf(Looper.getMainLooper())
        // The cap of 300 stops a task that keeps posting itself from hanging the test.
        repeat(300) {
            // A zero next task time is taken as nothing left to run, which ends the pump early.
            if (looper.nextScheduledTaskTime == Duration.ZERO) return
            // runOneTask moves the looper's clock to the task's time before running it, so delayed
            // posts come due without real waiting.
            looper.runOneTask()
        }
    }

    /** Runs the main looper until [done] holds or 10 s have passed. */
    private fun await(done: () -> Boolean): Boolean {
        // A wall-clock deadline, because HTTP calls to the server finish on real threads that the
        // looper's clock does not move.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            pump()
            // Each round drains the looper, then checks; a condition already true after the first
            // pump returns without sleeping.
            if (done()) return true
            // The short sleep lets background threads post their results; 10 s allows at most
            // about 200 rounds.
            Thread.sleep(50)
        }
        // A timeout returns false rather than throwing, and the caller's assertTrue fails the
        // test.
        return false
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Starting at the decor view covers the whole window, but not dialogs, which have windows of
     * their own.
     */
    private fun Activity.views() = views(window.decorView)

    /** Clicks the shown view with [text], or its nearest clickable parent. */
    private fun Activity.clickText(text: String) {
        // first throws when no shown TextView carries exactly this text, failing the test at once.
        var view: View? = views().first { it is TextView && it.isShown && it.text.toString() == text }
        // A label inside a row is often not clickable itself; climbing parents reaches the row.
        // Reaching the top with nothing clickable leaves null, which the !! below rejects.
        while (view != null && !view.isClickable) view = view.parent as? View
        // performClick returns true only when a click listener ran.
        assertTrue(view!!.performClick())
    }

    /** Clicks the Compose node that carries [text] and a click action. */
    private fun Activity.clickComposeText(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            // A node matches only when one of its texts equals the wanted text and it has a click
            // action, so a plain label above a button is passed over.
            if (text in texts && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        // Each Compose host view is searched from its semantics root; firstNotNullOf throws when
        // no host holds a match.
        val node = views().filterIsInstance<ViewRootForTest>().firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) }
        // The click action is run directly instead of through a touch; its action may be null,
        // which !! rejects.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun Activity.texts() = StartHost.visibleTexts(this)

    /**
     * J20: the point card asks a member who is not signed in to sign in on the card's sign-in
     * page; once the page has left the member's token and id, the card shows the member's card,
     * and its logout cell asks for the sign-in again.
     */
    @Test
    fun j20PointCardSignsInShowsTheCardAndLogsOut() {
        // launch returns the front activity, which is the sign-in screen, because the card opens
        // it over itself for a member not signed in.
        val login = StartHost.launch("${server.base}/api/tab/point/1", 5_000)
        // The card's activity sits behind the sign-in screen, so it is found by type in the
        // creation list.
        val cardActivity = created.first { it is YLFragmentBaseActivity }
        assertTrue(screenOf(cardActivity) is YLPointCardFragment)
        assertEquals(FullScreenFragmentActivity::class.java, login.javaClass)
        val webView = login.views().filterIsInstance<WebView>().single()
        // The sign-in screen shows the card's login page in its single WebView.
        assertTrue(await { shadowOf(webView).lastLoadedUrl == "${server.base}/api/tab/point/login.html" })

        // The page's form posts to the stand-in; its answer calls the app's JavaScript interface.
        val connection = URL("${server.base}/api/tab/point/login").openConnection() as HttpURLConnection
        // Setting doOutput makes the connection send the form as a POST.
        connection.doOutput = true
        // The body is form-encoded, with %40 standing for @.
        connection.outputStream.use { it.write("email=member%40example.com&password=sample-member".toByteArray()) }
        val answer = connection.inputStream.use { it.readBytes().decodeToString() }
        // Takes the first double-quoted string that starts with token=: from setc("token=abc") the
        // group is token=abc. !! fails the test when the answer holds none.
        val token = Regex("\"(token=[^\"]+)\"").find(answer)!!.groupValues[1]
        // The test calls the page's JavaScript interface itself, as the page's script would,
        // because the shadow WebView runs no script.
        val yappli = shadowOf(webView).getJavascriptInterface("yappli") as CommonJavascriptInterface
        // The token is handed over first, then the member id; after both the sign-in screen
        // finishes with RESULT_OK, as the next two checks require.
        yappli.setc("${server.base}/api/tab/point/1", token)
        yappli.setMemberId("member@example.com")
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The result is not delivered by itself; receiveResult gives the card the sign-in screen's
        // OK as the answer to the request made with its intent.
        shadowOf(cardActivity).receiveResult(login.intent, Activity.RESULT_OK, null)

        // The member's rank appears once the card has loaded the signed-in member's data.
        assertTrue(await { "ゴールド会員" in cardActivity.texts() })
        assertTrue(cardActivity.texts().contains("ログアウト"))
        // The card's white texts stand on the appearance's background colour.
        assertEquals(0xFF1E2A38.toInt(), (screenOf(cardActivity)!!.requireView().background as ColorDrawable).color)

        // The logout cell drops the sign-in and opens the sign-in screen again.
        cardActivity.clickText("ログアウト")
        // peekNextStartedActivity reads the start without consuming it.
        assertTrue(await { shadowOf(cardActivity).peekNextStartedActivity()?.component?.className == FullScreenFragmentActivity::class.java.name })
        // The member's rank no longer shows after logout.
        assertTrue("ゴールド会員" !in cardActivity.texts())
    }

    /**
     * J22: the barcode reader tab shows the reader; a reader opened from a form keeps what it
     * read, and its history button lists the reads, newest first, and hands a chosen one back.
     */
    @Test
    fun j22BarcodeReaderAndItsHistory() {
        val activity = StartHost.launch("${server.base}/api/tab/barcode/1", 5_000)
        val tab = screenOf(activity) as YLBarcodeReaderFragment
        // The reader's hint and its history button show on the tab.
        assertTrue(activity.texts().containsAll(listOf("バーコードまたはQRコードを枠内に合わせてください", "読み取り履歴")))

        // In the barcode tab a read (as the camera hands it on) is kept in the history and opened.
        BarcodeResultHandler(tab).invoke("${server.base}/api/tab/coupon/1")
        // The read is a link into the app, so the tab opens the coupon screen it points to.
        assertTrue(await { screenOf(activity) is YLCouponFragment })

        // A read ends the reader with its result and keeps it in the reader's history.
        val intent = Intent(app, YLBarcodeReaderActivity::class.java).putExtra("EX_BARCODE_FORMATS", 0)
        // Two reads, the number first and the link second, so a history listed newest first puts
        // the link on top.
        listOf("4901234567894", "${server.base}/api/tab/coupon/1").forEach { read ->
            val reader = Robolectric.buildActivity(YLBarcodeReaderActivity::class.java, intent).setup().get()
            // finishActivity ends the reader with the read as its result and stores the read.
            reader.finishActivity(read)
            assertTrue(await { reader.isFinishing })
        }

        // A fresh reader still lists both reads, so the history outlives the activities that wrote
        // it.
        val reader = Robolectric.buildActivity(YLBarcodeReaderActivity::class.java, intent).setup().get()
        reader.clickComposeText("読み取り履歴")
        assertTrue(await { reader.supportFragmentManager.findFragmentById(R.id.content) is YLBarcodeReaderHistoryFragment })
        // The history lists the link before the number, the reverse of the order they were read
        // in.
        assertTrue(await { reader.texts() == listOf("${server.base}/api/tab/coupon/1", "4901234567894") })
        // Its back button goes back to the reader.
        reader.findViewById<View>(R.id.back_button).performClick()
        // The history's back button puts the reader's own fragment back in the content container.
        assertTrue(await { reader.supportFragmentManager.findFragmentById(R.id.content) is YLBarcodeReaderFragment })
        reader.clickComposeText("読み取り履歴")
        // Opening the history a second time lists the same reads in the same order.
        assertTrue(await { reader.texts() == listOf("${server.base}/api/tab/coupon/1", "4901234567894") })

        // Choosing a row ends the reader and hands that read back as EXTRA_RESULT.
        reader.clickText("4901234567894")
        assertTrue(await { reader.isFinishing })
        assertEquals("4901234567894", shadowOf(reader).resultIntent.getStringExtra(YLBarcodeReaderActivity.EXTRA_RESULT))
    }

    /** The first shown view of the form's pages that [found] picks, scrolled into view. */
    private fun Activity.scrollTo(found: (View) -> Boolean): View {
        // The search runs again on each call because scrolling lays out new rows and recycles old
        // ones.
        fun find() = views().firstOrNull { it.isShown && found(it) }
        // The pages' lists: not the pager's own list, nor the small list of a select input.
        val lists = views().filterIsInstance<RecyclerView>()
            .filter { it.isShown && it.parent !is ViewPager2 && (it.adapter is GroupAdapter<*> || it.adapter is ConcatAdapter) }
        for (list in lists) {
            // The search runs before each scroll step, so a view already shown is returned without
            // scrolling; each step scrolls one position further.
            for (position in 0 until list.adapter!!.itemCount) {
                find()?.let { return it }
                list.scrollToPosition(position)
                // Pumping lets the list lay out the rows at the new position before the next
                // search.
                pump()
            }
        }
        // After every list has been scrolled through, one last search; !! fails the test when the
        // view never appeared.
        return find()!!
    }

    private fun Activity.field(name: String) =
        (scrollTo { it is TextInputLayout && it.hint == name } as TextInputLayout).editText!!

    /**
     * J29: the form shows its inputs, checks what is typed, fills the address from the zip code,
     * and sends the answers; the stand-in's answer opens the form's complete page.
     */
    @Test
    fun j29FormChecksInputsAndSendsThem() {
        val activity = StartHost.launch("${server.base}/api/tab/form2/1", 5_000)
        assertTrue(screenOf(activity) is Form2Fragment)
        // The form's lead text shows once its pages have loaded.
        assertTrue(await { "お客様の情報を入力してください。" in activity.texts() })

        val email = activity.field("メールアドレス")
        // The address check runs when the field loses focus, hence focus, type, then clear; a text
        // without @ brings the format error.
        email.requestFocus()
        email.setText("member.example.com")
        email.clearFocus()
        assertTrue(await { "メールアドレスの形式で入力してください" in activity.texts() })

        activity.field("姓").setText("山田")
        activity.field("名").setText("花子")
        // A corrected address clears the error, which the check after the birth date fields
        // confirms.
        email.setText("member@example.com")
        // The birth date fields are found by their ids, as they carry no hint to find them by.
        mapOf(R.id.edit_year to "1990", R.id.edit_month to "4", R.id.edit_day to "12").forEach { (id, value) ->
            (activity.scrollTo { it.id == id } as TextView).text = value
        }
        assertTrue(await { "メールアドレスの形式で入力してください" !in activity.texts() })
        // Next moves on only once the page's inputs are valid.
        activity.clickText("次へ")

        // The zip code fills the prefecture and the city in from the stand-in's address lookup.
        assertTrue(await { "郵便番号" in activity.views().filterIsInstance<TextInputLayout>().filter { it.isShown }.map { it.hint } })
        // The zip code field appears on the next page, which the previous wait checked for.
        val zip = activity.field("郵便番号")
        zip.requestFocus()
        zip.setText("100-0001")
        // Losing focus triggers the address lookup on the content server, which fills the city
        // field.
        zip.clearFocus()
        assertTrue(await { activity.field("市区町村").text.toString() == "千代田区" })
        activity.field("町名・番地").setText("1-1")
        // A touch on the shop input focuses it, which opens its choices.
        (activity.scrollTo { it is TextView && it.text.toString() == "店舗を選択" }.parent as View).requestFocus()
        // Focusing the shop input opens its list of choices.
        assertTrue(await { "銀座店" in activity.texts() })
        activity.clickText("銀座店")
        // With a shop chosen the page is complete, and Next moves on to the list of answers.
        activity.clickText("次へ")

        // The list of what was entered, then the send; the stand-in's answer opens the complete page.
        assertTrue(await { "山田 花子" in activity.texts() })
        // A row of the list opens its input again; back returns to the list.
        activity.clickText("山田 花子")
        // The row's input page shows again, recognised by a field hint.
        assertTrue(await { "姓" in activity.views().filterIsInstance<TextInputLayout>().filter { it.isShown }.map { it.hint } })
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        // Back returns from the input page to the list of answers.
        assertTrue(await { "山田 花子" in activity.texts() })
        // The send button may lie below the shown rows, so it is scrolled into view before the
        // click.
        activity.scrollTo { it is TextView && it.text.toString() == "登録する" }
        activity.clickText("登録する")
        // The complete page's text shows once the server has taken the answers.
        assertTrue(await { "ご登録ありがとうございました。" in activity.texts() })
    }

    /**
     * J32: a photo of a gallery offers its share menu; saving puts the photo into the pictures
     * collection, sharing hands it to another app through the app's file provider.
     */
    @Test
    fun j32APhotoIsSavedAndShared() {
        // The photo tab opens the gallery named by the id in the link.
        val activity = StartHost.launch("${server.base}/api/tab/photo/1?id=10", 5_000)
        (screenOf(activity)!!.requireView() as RecyclerView).getChildAt(0).performClick()
        // Clicking the first photo opens the photo screen, which shows its title.
        assertTrue(await { screenOf(activity) is YLPhotoAssetFragment && "Beach" in activity.texts() })
        val share = screenOf(activity)!!.requireView().findViewById<View>(R.id.toolbar_action_button)

        // Each choice opens the share menu again, because choosing an item closes it.
        fun choose(item: String) {
            share.performClick()
            pump()
            // The menu is a dialog with its own window, so it is searched from that dialog's decor
            // view.
            val menu = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<ListView>().single()
            // Items are matched by their YLShareItem title; first throws when no item has it.
            val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as YLShareItem).title == item }
            menu.performItemClick(menu.getChildAt(position), position, position.toLong())
        }

        // The device's pictures collection takes what the app writes into its new files.
        val pictures = (1L..2L).map { ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it) }
        // One buffer for each picture address, so each write can be checked on its own.
        val written = pictures.map { ByteArrayOutputStream() }
        // Inserts get ids from 1 onward, so the first saved image lands on pictures[0].
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(1)
        // Writes to each picture address go into its own buffer instead of a file.
        pictures.forEachIndexed { i, uri -> shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { written[i] } }

        choose("画像を保存")
        // The save dialog's message names the new picture's address.
        assertTrue(await { shadowOf(ShadowAlertDialog.getLatestAlertDialog())?.message == "画像を保存しました\n${pictures[0]}" })
        // A non-empty buffer shows that the image bytes were written.
        assertTrue(written[0].size() > 0)

        choose(app.getString(R.string.share_menu_other_app))
        // Sharing wraps its send intent in a chooser.
        assertTrue(await { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER })
        // nextStartedActivity consumes the start, unlike the peek above.
        @Suppress("DEPRECATION")
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        @Suppress("DEPRECATION")
        assertEquals("content://li.yapp.appDCE55DA0.fileprovider", sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().substringBeforeLast('/').substringBeforeLast('/'))
    }

    /**
     * J33: an activation code sold as a product (the tab bar's contributor "premium_monthly"
     * launches native://?code=premium) stays locked while the store holds no purchase of it: the
     * start with that code is refused and the code forgotten, and the next start opens the app's
     * own content.
     */
    @Test
    fun j33APurchaseGatedCodeStaysLockedWhenUnpaid() {
        // A first start before the code is set.
        StartHost.launch("", 5_000)
        val settings = YLDefaultManager.getInstance(app)
        // Stores the purchase-gated code as the app's activation code for the next start.
        settings.activationCode = "premium"

        val refused = StartHost.launch("", 5_000)
        // The next start ends on the splash activity, which finishes without opening the code's
        // content.
        assertEquals(YLSplashActivity::class.java, refused.javaClass)
        assertTrue(refused.isFinishing)
        // The refused code is cleared from the settings.
        assertEquals("", settings.activationCode)

        val activity = StartHost.launch("", 5_000)
        // The following start reaches the main activity with the app's own content.
        assertEquals(YLMainActivity::class.java, activity.javaClass)
        assertTrue(activity.texts().contains("ホーム"))
        // The app's own code is back in the settings.
        assertEquals("sample", settings.activationCode)

        // Its subscribe, restore and buy links run Play Billing, which finds no store here: each
        // ends in the app's not-purchased answer, and the code stays locked.
        for (action in listOf("subscribe", "restore", "in_app_purchase")) {
            // Clearing the dialogs makes the latest one belong to this round.
            ShadowAlertDialog.reset()
            YLRouter.redirectToFakeEntry(activity, "native://$action/premium_monthly")
            // The action names the failing round in the assertion message.
            assertTrue(action, await { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title } == app.getString(R.string.in_app_billing_not_purchase_dialog_title) })
        }
        // None of the three billing links changed the stored code.
        assertEquals("sample", settings.activationCode)
    }

    /** Starts the activity [caller] started last; with [relay], hands that one's result back first. */
    private fun next(caller: Activity, relay: Activity? = null): Activity {
        // The relay's result goes back to the caller first, which may make the caller start its
        // next activity.
        if (relay != null) shadowOf(caller).receiveResult(relay.intent, shadowOf(relay).resultCode, shadowOf(relay).resultIntent)
        // The newest start comes first; the older ones are dropped.
        var started: Intent? = null
        // Draining the queue leaves it empty, so the next call sees only later starts; await
        // retries until one has been made and keeps its intent in started.
        assertTrue(await { generateSequence { shadowOf(caller).nextStartedActivityForResult }.toList().firstOrNull()?.intent?.also { started = it } != null })
        val intent = started!!
        // The started intent must name its component, since its class name is loaded to build the
        // activity.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * J21: the partner's point card, which the main screen's button opens once the app carries
     * the partner's settings: a member who is not signed in goes through the SDK's user guide,
     * sign-in page, terms and SMS verification (a wrong code first), and then sees the card with a
     * new barcode number from the partner stand-in.
     */
    @Test
    fun j21PartnerPointCardOpensFromTheMainScreen() {
        // use closes the partner server when the test ends, passed or failed.
        PartnerStandIn().use { partner ->
            val main = StartHost.launch("", 5_000)
            // single fails unless exactly one view carries that content description.
            main.views().single { it.contentDescription == "楽天ポイントカード" }.performClick()
            // The card activity is built from the start the button made.
            val cardScreen = Robolectric.buildActivity(RPCBarcodeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val card = cardScreen.get()
            // The card starts the sign-in flow's first activity for a result.
            val init = next(card)
            // The card is paused and stopped while the flow runs in front of it, and restarted
            // after the flow ends.
            cardScreen.pause().stop()

            val guide = next(init)
            assertTrue(guide.views().any { it is TextView && it.text == "ポイントカードを利用するにはログインしてください" })
            // The guide's login button ends the guide, and its result sends the flow on to the
            // sign-in page.
            guide.findViewById<View>(jp.co.valvilio.rennevia.partnersdk.R.id.rpcsdk_btn_user_guide_login).performClick()
            // The guide's result, relayed to the flow's first activity, starts the sign-in page.
            val login = next(init, guide) as LoginWebViewActivity
            // Only the address up to the query is compared, since the query's values vary.
            assertEquals("${partner.base}/engine/authorize", shadowOf(login.webView).lastLoadedUrl.substringBefore('?'))
            // The member signs in on the stand-in's page, which sends the browser on with a code.
            val code = partner.authorizationCode("hanako.sample", "card-pass-2026", "https://pointcard.pointsite.example")
            // Asking the page's client about the redirect with the code lets it take the code and
            // end the sign-in.
            shadowOf(login.webView).webViewClient.shouldOverrideUrlLoading(login.webView, "https://pointcard.pointsite.example?code=$code")

            // The sign-in result, relayed the same way, starts the terms page.
            val terms = next(init, login) as RPCWebViewActivity
            val webView = terms.views().filterIsInstance<WebView>().single()
            assertEquals("${partner.base}/sp/inc/app_sdk/tnc3_mail/", shadowOf(webView).lastLoadedUrl)
            // Navigating to the terms' completion page ends the terms step.
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://pointcard.partner.example/sp/inc/app_sdk/tnc/comple?mail_maga=1")

            // The terms page itself starts the SMS verification.
            val sms = next(terms) as SmsAuthActivity
            sms.findViewById<EditText>(jp.co.valvilio.rennevia.partnersdk.R.id.sms_auth_edit_phone_number_input).setText("09055556666")
            sms.findViewById<View>(jp.co.valvilio.rennevia.partnersdk.R.id.sms_auth_btn_phone_number_send).performClick()
            // The partner server keeps each code it sends in a queue; poll waits up to 10 s, and
            // !! fails the test when no code came.
            val sent = partner.smsCodes.poll(10, TimeUnit.SECONDS)!!
            fun enter(pin: String) {
                // The pager's second page holds the PIN input.
                val input = (sms.pagerAdapter.fragments[1] as PinEntryFragment).pinCodeInput
                input.setText(pin)
                // The send action of the keyboard submits the PIN.
                input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
            }
            assertTrue(await { sms.viewPager.currentItem == 1 })
            // A code sure to be wrong: 111111 when the sent code is 000000, otherwise 000000.
            enter(if (sent == "000000") "111111" else "000000")
            // A wrong code shows the error dialog.
            assertTrue(await { sms.supportFragmentManager.findFragmentByTag("ErrorPinCodeDialog") != null })
            enter(sent)
            // The right code moves the pager on to its third page.
            assertTrue(await { sms.viewPager.currentItem == 2 })
            sms.findViewById<View>(jp.co.valvilio.rennevia.partnersdk.R.id.sms_auth_btn_complete).performClick()

            // Results are relayed back up the chain by hand, SMS to terms to the first flow
            // activity to the card, each waiting for the receiver to finish.
            shadowOf(terms).receiveResult(sms.intent, shadowOf(sms).resultCode, shadowOf(sms).resultIntent)
            assertTrue(await { terms.isFinishing })
            shadowOf(init).receiveResult(terms.intent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
            assertTrue(await { init.isFinishing })
            shadowOf(card).receiveResult(init.intent, shadowOf(init).resultCode, shadowOf(init).resultIntent)
            // After the chain the partner's manager reports the member signed in.
            assertTrue(RPCManager.INSTANCE.isLoggedIn)
            // Restarting the card lets it load the card of the member now signed in.
            cardScreen.restart().resume()

            // Back on the card: a new barcode number for the verified member.
            val number = card.findViewById<TextView>(jp.co.valvilio.rennevia.partnersdk.R.id.barcode_number)
            // Four digits starting with 98, then three groups of four spaces and four digits: 9812
            // 3456    7890    1234 matches.
            assertTrue(await { number.text.matches(Regex("98[0-9]{2}( {4}[0-9]{4}){3}")) })
        }
    }
}
