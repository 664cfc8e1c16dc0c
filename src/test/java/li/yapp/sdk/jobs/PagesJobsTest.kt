package li.yapp.sdk.jobs

import android.app.Activity
import android.content.Intent
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.di.AppComponent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.firebase.messaging.RemoteMessage
import java.io.FileInputStream
import java.time.Duration
import kotlinx.coroutines.runBlocking
import li.yapp.Hilt_YappliApplication
import li.yapp.sdk.ContentStandIn
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView
import li.yapp.sdk.core.service.YLFirebaseMessagingService
import li.yapp.sdk.features.freelayout.YLBioFragment
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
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
        waitFor { "ようこそ" in StartHost.visibleTexts(activity) }
        val texts = StartHost.visibleTexts(activity)
        assertTrue(texts.toString(), "ようこそ" in texts)
    }

    /** J10: a custom detail page loads the web page its feed links to; its link to another custom page opens that. */
    @Test
    fun customDetailPageLoadsItsWebPage() {
        val (activity, screen) = open("custom/1")
        assertTrue(screen is YLCustomDetailFragment)
        val webView = (screen as YLCustomDetailFragment).webView!!
        assertEquals("${server.base}/pages/info.html", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient as YLCustomDetailFragment.MyWebViewClient
        assertTrue(client._shouldOverrideUrlLoading(webView, Uri.parse("${server.base}/api/tab/custom/2")))
        waitFor { (content(activity) as? YLCustomDetailFragment)?.webView?.let { shadowOf(it).lastLoadedUrl } == "${server.base}/pages/access.html" }
    }

    /** J11: the news tab lists its articles. */
    @Test
    fun newsTabListsItsArticles() {
        val (activity, screen) = open("pr/1")
        assertTrue(screen is YLPrDetailFragment)
        waitFor { "週末セールのお知らせ" in StartHost.visibleTexts(activity) }
        val texts = StartHost.visibleTexts(activity)
        assertTrue(texts.toString(), "週末セールのお知らせ" in texts)
    }

    /** J12: the legal tab lists its pages; a page opens in the web view. */
    @Test
    fun legalTabListsItsPagesAndOpensOne() {
        val (activity, screen) = open("legal/1")
        assertTrue(screen is YLLegalFragment)
        waitFor { "© Sample Inc." in StartHost.visibleTexts(activity) }
        val texts = StartHost.visibleTexts(activity)
        assertTrue(texts.toString(), "利用規約" in texts)
        assertTrue(texts.toString(), "© Sample Inc." in texts)
        val list = screen!!.requireView().findViewById<ListView>(R.id.list)
        list.performItemClick(list.getChildAt(0), 0, 0)
        waitFor { content(activity) is YLCustomDetailFragment }
        val webView = (content(activity) as YLCustomDetailFragment).webView!!
        assertEquals("${server.base}/static/legal/terms.html", shadowOf(webView).lastLoadedUrl)
    }

    /** J13: a redirect tab shows the screen of the address its link redirects to. */
    @Test
    fun redirectTabShowsTheScreenItRedirectsTo() {
        val (activity, screen) = open("redirect/1")
        assertTrue(screen.toString(), screen is YLLegalFragment)
        waitFor { "プライバシーポリシー" in StartHost.visibleTexts(activity) }
        val texts = StartHost.visibleTexts(activity)
        assertTrue(texts.toString(), "プライバシーポリシー" in texts)
    }

    /** J30: the notification list shows the server's push notifications, not its geofences. */
    @Test
    fun notificationListShowsThePushNotifications() {
        val (activity, screen) = open("notification/1")
        assertTrue(screen is YLNotificationFragment)
        waitFor { StartHost.layOut(activity); "週末セール" in StartHost.visibleTexts(activity) }
        val texts = StartHost.visibleTexts(activity)
        assertTrue(texts.toString(), "新店舗オープン" in texts)
        assertFalse(texts.toString(), "駅前店" in texts)
    }

    /**
     * J30: a push message is shown as a notification whose tap starts the app on that notification,
     * which marks it read in the list; within its frequency (an hour) it is not shown again.
     */
    @Test
    fun aPushMessageIsShownAsANotification() {
        val service = Robolectric.buildService(YLFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("id", "urn:yappli:notification:102").addData("message", "今週末は全品10%オフ").build()
        )
        val manager = service.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("今週末は全品10%オフ", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(YLSplashActivity::class.java.name, tap.component!!.className)
        assertEquals("urn:yappli:notification:102", tap.getStringExtra("notificationIdentifier"))
        // J3: the tap starts the app, whose main screen shows the notification; its image opens its link.
        // The default manager is kept across tests, with the time an earlier start showed this entry.
        YLDefaultManager.getInstance(service).setLastNotificationTime("push", "urn:yappli:notification:102", 0)
        val activity = StartHost.launch(tap, 5_000) as YLMainActivity
        var dialog: YLNotificationDialogFragment? = null
        waitFor { (activity.supportFragmentManager.findFragmentByTag("NotificationDialog") as? YLNotificationDialogFragment)?.also { dialog = it } != null }
        dialog!!.requireView().findViewById<View>(R.id.image_view).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(YLFragmentBaseActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("link")!!.contains("\"${server.base}/api/tab/pr/1\""))
        // J30: the tapped push is read in the list, and within its frequency it is not shown again.
        val (_, list) = open("notification/1")
        val cells = ViewModelProvider(list!!)[YLNotificationViewModel::class.java].cells.value
        assertEquals(true, cells.single { it.item.id == "urn:yappli:notification:102" }.isRead)
        manager.cancelAll()
        val notifier = (ApplicationProvider.getApplicationContext<Hilt_YappliApplication>().generatedComponent() as AppComponent).notifier()
        runBlocking { notifier.notifyGeoMessage(cells.single { it.item.id == "urn:yappli:notification:102" }.item.entry) }
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    /**
     * J10: a PDF tab shows each page of the stand-in's document (rendered by [ShadowPdfProcessor],
     * Robolectric having no PDF renderer), as wide as the screen. A page is rendered as it comes on
     * the screen: the second, below the first, holds no bitmap until it is scrolled to.
     */
    @Test
    @Config(shadows = [ShadowPdfProcessor::class], qualifiers = "w320dp-h470dp")
    fun pdfTabShowsEachPageOfTheDocument() {
        val (activity, screen) = open("pdf/1")
        assertTrue(screen is YLPDFFragment)
        val pages = screen!!.requireView() as RecyclerView
        fun shown() = (0 until pages.childCount).associate {
            pages.getChildAdapterPosition(pages.getChildAt(it)) to ((pages.getChildAt(it) as ImageView).drawable as BitmapDrawable).bitmap
        }
        waitFor { StartHost.layOut(activity); pages.childCount > 0 }
        assertEquals(2, pages.adapter!!.itemCount)
        assertEquals(setOf(0), shown().keys)
        val first = shown().getValue(0)
        assertTrue("portrait", first.height > first.width)
        pages.scrollToPosition(1)
        waitFor { StartHost.layOut(activity); 1 in shown() }
        val second = shown().getValue(1)
        assertTrue("landscape", second.height < second.width)
    }

    /** The licences row of the legal tab opens the licences screen, which lists them. */
    @Test
    fun theLicencesRowListsTheLicences() {
        val (activity, screen) = open("legal/1")
        val list = screen!!.requireView().findViewById<ListView>(R.id.list)
        waitFor { (list.adapter?.count ?: 0) > 0 && list.childCount > 0 }
        val last = list.adapter.count - 1
        list.performItemClick(list.getChildAt(last - list.firstVisiblePosition), last, 0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, intent.component!!.className)
        val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, intent).setup().get()
        val texts = StartHost.visibleTexts(licences)
        assertTrue(texts.toString(), "Android AppCompat Library" in texts)
    }

    /** Opening a notification of the list marks it read, and it stays read. */
    @Test
    fun anOpenedNotificationStaysRead() {
        val (activity, screen) = open("notification/1")
        click(activity, "週末セール")
        assertTrue(screen!!.childFragmentManager.fragments.any { it is YLNotificationDialogFragment })
        val (_, again) = open("notification/1")
        val cells = ViewModelProvider(again!!)[YLNotificationViewModel::class.java].cells.value
        assertEquals(mapOf("週末セール" to true, "新店舗オープン" to false), cells.associate { it.item.title to it.isRead })
    }

    /** A like of a news article switches on its screen and the server keeps it. */
    @Test
    fun aNewsLikeIsKeptByTheServer() {
        val (activity, _) = open("pr/1?entry=2")
        waitFor { StartHost.visibleTexts(activity).containsAll(listOf("\u2661", "3")) }
        textView(activity, "\u2661").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { StartHost.visibleTexts(activity).containsAll(listOf("\u2665", "4")) }
        val (again, _) = open("pr/1?entry=2")
        waitFor { StartHost.visibleTexts(again).containsAll(listOf("\u2665", "4")) }
    }

    /**
     * A word searched in the news opens its results (J11: only the articles holding it) and is
     * offered again next time.
     */
    @Test
    fun aNewsSearchIsKeptInTheHistory() {
        val (activity, _) = open("pr/1")
        val field = views(activity.window.decorView).filterIsInstance<YLAutoCompleteTextView>().single()
        field.setText("セール")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { content(activity)?.arguments?.getString("link")?.contains("/api/tab/pr/search/1") == true }
        waitFor { StartHost.layOut(activity); "週末セールのお知らせ" in StartHost.visibleTexts(activity) }
        assertFalse("新店舗オープン" in StartHost.visibleTexts(activity))
        val (again, _) = open("pr/1")
        val history = views(again.window.decorView).filterIsInstance<YLAutoCompleteTextView>().single().adapter
        assertEquals(listOf("セール"), (0 until history.count).map { history.getItem(it) })
    }

    /**
     * J31: the review prompt's setting comes from the stand-in when the app comes to the
     * foreground (the app's own dialog, on a used coupon or the third day of use): on the first
     * day nothing is asked; after a coupon is used, the next return to the foreground asks. Four
     * stars show and enable sending; cancel closes the dialog.
     */
    @Test
    fun aUsedCouponBringsTheAppsReviewDialogOnTheNextForeground() {
        val app = ApplicationProvider.getApplicationContext<Hilt_YappliApplication>()
        // What the manifest's startup provider does before the application starts on a device.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val started = ArrayList<Activity>()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { started += activity }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        val activity = StartHost.launch("", 5_000) as FragmentActivity
        assertNull(activity.supportFragmentManager.findFragmentByTag("YappliReviewDialog"))

        runBlocking { AppComponent.createReviewUseCase(app.generatedComponent() as AppComponent).usedCoupon() }
        // The app goes to the background (the host leaves the finished splash running: it ends it
        // first, as a device does) and comes back.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        started.filter { it !== activity }.forEach {
            instrumentation.callActivityOnPause(it)
            instrumentation.callActivityOnStop(it)
        }
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnStop(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // As the system restarts and resumes it (Instrumentation's calls skip the lifecycle callbacks).
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "performRestart", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "resume"))

        waitFor { activity.supportFragmentManager.findFragmentByTag("YappliReviewDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("YappliReviewDialog") as YappliReviewDialogFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sample Appはいかがですか？", dialog.requireView().findViewById<TextView>(R.id.title_text).text.toString())
        val binding = dialog.binding!!
        assertEquals(listOf("送信する", "あとで"), listOf(binding.sendButton.text.toString(), binding.cancelButton.text.toString()))
        binding.ratingBar.onRatingBarChangeListener.onRatingChanged(binding.ratingBar, 4f, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4f, binding.ratingBar.rating, 0f)
        assertTrue(binding.sendButton.isEnabled)
        binding.cancelButton.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("YappliReviewDialog") == null }
    }

    private fun content(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.content) as YLRootFragment)
            .childFragmentManager.findFragmentById(R.id.content_fragment)

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun textView(activity: Activity, text: String): TextView =
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    /** Clicks the Compose element that shows the text, as a tap does. */
    private fun click(activity: Activity, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            if (text in texts && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        var node: SemanticsNode? = null
        waitFor {
            StartHost.layOut(activity)
            node = views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
                .firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * J30: a push without text (a silent push) shows the newest unread push of the server's list as a notification. In a
 * process of its own, with no screen open (an open one shows the push in the app instead and clears the tray).
 */
class SilentPushTest : HomeJobs() {
    @Test
    fun aSilentPushShowsTheNewestUnreadPush() {
        // The notification is looked up in the process's lifecycle, which the manifest's startup provider starts on a device.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val service = Robolectric.buildService(YLFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").build())
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        waitUntil("the notification") { manager.allNotifications.isNotEmpty() }
        assertEquals("今週末は全品10%オフ", manager.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}

/**
 * The PDF renderer's native part, which Robolectric lacks: reads the page sizes (MediaBox, in
 * points) of a simple PDF and renders blank pages of them.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false, minSdk = 35)
class ShadowPdfProcessor {
    private var pages: List<Pair<Int, Int>> = emptyList()

    @Implementation
    protected fun __constructor__() = Unit

    @Implementation
    protected fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        pages = Regex("""/Type\s*/Page\b[^>]*?/MediaBox\s*\[\s*0\s+0\s+(\d+)\s+(\d+)\s*]""").findAll(text)
            .map { it.groupValues[1].toInt() to it.groupValues[2].toInt() }.toList()
    }

    @Implementation
    protected fun getNumPages(): Int = pages.size

    @Implementation
    protected fun getPageWidth(index: Int): Int = pages[index].first

    @Implementation
    protected fun getPageHeight(index: Int): Int = pages[index].second

    @Implementation
    protected fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) = Unit

    @Implementation
    protected fun retainPage(index: Int) = Unit

    @Implementation
    protected fun releasePage(index: Int) = Unit

    @Implementation
    protected fun ensurePdfDestroyed() = Unit

    @Implementation
    protected fun getPdfFormType(): Int = 0
}
