package li.yapp.sdk.jobs

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import li.yapp.Hilt_YappliApplication
import li.yapp.sdk.ContentStandIn
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.YLShowMoreActivity
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import li.yapp.sdk.features.scrollmenu.presentation.view.ScrollMenuTabSelectedHandler
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment
import li.yapp.sdk.model.gson.YLLink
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
import start.StartHost

/**
 * The home area's jobs from the start, against the content stand-in: J4 welcome pages and their
 * permission prompt, J5 sign-in to a member-only app, J6 the Atom page (and its error and retry),
 * J7 animated home layouts, J9 scroll-menu sub-tabs.
 *
 * The stand-in serves a copy of the sample data, so that a test can change a file (the tab bar's
 * welcome pages, a missing page) while it runs; the stand-in reads each file when asked for it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class HomeJobs {
    companion object {
        internal val data = File("target/home-stand-in/data")
        internal lateinit var server: ContentStandIn

        @JvmStatic
        @BeforeClass
        fun startServer() {
            data.deleteRecursively()
            File("stubs/server/data").copyRecursively(data)
            server = ContentStandIn(data.path)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.close()
    }

    // The screen the router put in a screen activity's root (or in the given container).
    protected fun screenIn(activity: Activity, container: Int = R.id.content): Fragment? {
        val found = (activity as FragmentActivity).supportFragmentManager.findFragmentById(container)
        if (found is YLRootFragment) return found.childFragmentManager.findFragmentById(R.id.content_fragment)
        return found ?: activity.supportFragmentManager.findFragmentById(R.id.content_fragment)
    }

    protected fun subTab(menu: YLScrollMenuFragment, index: Int): Fragment? =
        (menu.childFragmentManager.findFragmentByTag("f$index") as? YLRootFragment)
            ?.childFragmentManager?.findFragmentById(R.id.content_fragment)

    protected fun shownImages(view: View): List<String> = when {
        view is ImageView && view.contentDescription != null -> listOf(view.contentDescription.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownImages(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Serves the tab bar with these welcome pages (the first asking for push) while [block] runs. */
    protected fun withWelcomePages(vararg pages: String, block: () -> Unit) {
        val tabbar = File(data, "api/tabbar.json")
        val saved = tabbar.readText()
        val json = JsonParser.parseString(saved).asJsonObject
        val feed = json.getAsJsonObject("feed")
        pages.forEach { href ->
            feed.getAsJsonArray("link").add(JsonObject().apply {
                addProperty("href", href)
                addProperty("type", if (href.endsWith(".html")) "text/html" else "application/json")
                addProperty("rel", "introduction")
            })
        }
        feed.add("permission", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("href", pages[0])
                add("permissions", JsonArray().apply { add("push") })
            })
        })
        tabbar.writeText(json.toString())
        try {
            block()
        } finally {
            tabbar.writeText(saved)
        }
    }

    protected fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The shown texts (StartHost.visibleTexts), the Compose content laid out first as a device's
     * next frame would (no frame is drawn here).
     */
    protected fun texts(activity: Activity): List<String> {
        StartHost.layOut(activity)
        return StartHost.visibleTexts(activity)
    }

    /** The texts of the text views shown in [view]. */
    protected fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper as the start host does until [condition] holds. */
    protected fun waitUntil(what: String, shown: Activity? = null, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "no $what within 20 s" + (shown?.let { ": ${texts(it)}" } ?: "") }
            Thread.sleep(50)
        }
    }

    /** The Compose semantics nodes shown in the activity. */
    protected fun nodes(activity: Activity): List<SemanticsNode> {
        val found = ArrayList<SemanticsNode>()
        fun node(node: SemanticsNode) {
            found += node
            node.children.forEach { node(it) }
        }
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is ViewRootForTest) node(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** Clicks the Compose element that shows [text], as a tap on it does. */
    protected fun click(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
        idle()
    }
}

/** J5, J6, J7 and J9 from the start. */
class HomeJobsTest : HomeJobs() {
    /**
     * J5: a member-only app (auth_enabled, here through the mcc999 resources) asks for sign-in
     * before the first screen; the stand-in's member signs in, and the next start opens the main
     * screen.
     */
    @Test
    @Config(qualifiers = "mcc999")
    fun aMemberOnlyAppSignsTheMemberInBeforeTheMainScreen() {
        val auth = StartHost.launch("", 5_000)
        assertEquals(YLAuthActivity::class.java, auth.javaClass)
        val form = screenIn(auth, R.id.login) as YLAuthFragment
        assertEquals("会員ログイン", form.authViewModel.authData.value!!.title)

        val inputs = nodes(auth).filter { SemanticsActions.SetText in it.config }
        inputs[0].config[SemanticsActions.SetText].action!!(AnnotatedString("member@example.com"))
        inputs[1].config[SemanticsActions.SetText].action!!(AnnotatedString("sample-member"))
        click(auth, "ログイン")
        waitUntil("the sign-in") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertEquals("member@example.com", AuthenticationManager(auth).getEmail())

        assertEquals(YLMainActivity::class.java, StartHost.launch("", 5_000).javaClass)
    }

    /**
     * J6: the home tab's Atom page shows its blocks from the stand-in, under the navigation bar
     * and above the tab bar; a block's link opens its screen.
     */
    @Test
    fun theHomeTabShowsItsAtomPage() {
        val activity = StartHost.launch("", 5_000) as YLMainActivity
        val root = activity.supportFragmentManager.findFragmentById(R.id.content) as YLRootFragment
        val atom = root.childFragmentManager.findFragmentById(R.id.content_fragment) as AtomFragment
        assertTrue("Today's picks" in texts(activity))
        assertTrue(atom.requireView().height > 0)
        // Its News title's "See all" opens the news tab.
        click(activity, "See all")
        val news = Robolectric.buildActivity(YLFragmentBaseActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitUntil("the news", news) { screenIn(news) is YLPrDetailFragment && "週末セールのお知らせ" in texts(news) }
    }

    /**
     * J7: an animated home layout's link opens its layout with the stand-in's panels.
     */
    @Test
    fun aFlipHomeShowsItsPanels() {
        val activity = StartHost.launch("${server.base}/api/tab/home/flip/1", 5_000)
        val flip = screenIn(activity) as YLHomeFlipAnimationFragment
        assertEquals(5, flip.viewPager.adapter!!.count)
        assertTrue("Photos" in shownImages(flip.requireView()))
    }

    /**
     * The choice among the six animated home layouts: the sub-kind of the home link.
     */
    @Test
    fun theHomeLinksSubKindChoosesTheLayout() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val layouts = mapOf(
            "flip" to YLHomeFlipAnimationFragment::class.java,
            "mosaic" to YLHomeMosaicFragment::class.java,
            "thumbnail" to YLHomeThumbnailFragment::class.java,
            "circlefade" to YLHomeCircleFadeFragment::class.java,
            "horizontal" to YLHomeHorizontalFragment::class.java,
            "vertical" to YLHomeVerticalFragment::class.java,
        )
        for ((kind, layout) in layouts) {
            assertEquals(kind, layout, YLRouter.screenFor(context, YLLink(href = "${server.base}/api/tab/home/$kind/1")))
        }
    }

    /**
     * J9: a scroll menu shows its first sub-tab's screen, and choosing another sub-tab shows that
     * one's; coming back from the third and second, the first sub-tab's articles show again.
     */
    @Test
    fun aScrollMenuShowsTheChosenSubTab() {
        val menuFile = File(data, "api/tab/scrollmenu/1.json")
        val sample = menuFile.readText()
        menuFile.writeText(sample.replace("{\"id\": \"legal\"", "{\"id\": \"shop\", \"title\": \"新店舗\", \"link\": [{\"href\": \"{{base}}/api/tab/pr/2\", \"type\": \"application/json\"}]}, {\"id\": \"legal\""))
        try {
            val activity = StartHost.launch("${server.base}/api/tab/scrollmenu/1", 5_000)
            val menu = screenIn(activity) as YLScrollMenuFragment
            fun shown(index: Int) = subTab(menu, index)?.view?.let { page -> StartHost.layOut(activity); texts(page) }.orEmpty()
            waitUntil("the first sub-tab") { subTab(menu, 0) is YLPrDetailFragment && "週末セールのお知らせ" in shown(0) }

            ScrollMenuTabSelectedHandler(menu).invoke(2)
            waitUntil("the third sub-tab") { subTab(menu, 2) is YLLegalFragment && "利用規約" in texts(activity) }
            ScrollMenuTabSelectedHandler(menu).invoke(1)
            waitUntil("the second sub-tab") { subTab(menu, 1) is YLPrDetailFragment && "新店舗オープン" in shown(1) }
            ScrollMenuTabSelectedHandler(menu).invoke(0)
            waitUntil("the first sub-tab again") { "週末セールのお知らせ" in shown(0) }
        } finally {
            menuFile.writeText(sample)
        }
    }

    /**
     * J9: a looping scroll menu that has no sub-tabs yet opens from the start and stays open,
     * showing no sub-tab, with nothing thrown on the way (on a device that would end the app).
     */
    @Test
    fun aLoopingScrollMenuWithNoSubTabsOpens() {
        val menuFile = File(data, "api/tab/scrollmenu/1.json")
        val sample = menuFile.readText()
        menuFile.writeText(sample.replace("loopable\", \"term\": \"0\"", "loopable\", \"term\": \"1\"").substringBefore("\"entry\"") + "\"entry\": []}}")
        val thrown = ArrayList<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val activity = StartHost.launch("${server.base}/api/tab/scrollmenu/1", 5_000)
            val menu = screenIn(activity) as YLScrollMenuFragment
            waitUntil("the menu's data") { menu.viewModel.loadedData?.settings?.enableLoop == true }
            StartHost.layOut(activity)
            assertEquals(emptyList<String>(), thrown.map { it.toString() })
            assertTrue(screenIn(activity) is YLScrollMenuFragment && !activity.isFinishing)
            assertEquals(null, subTab(menu, 0))
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
            menuFile.writeText(sample)
        }
    }

    /**
     * J2: the More tab opens the More list, and an entry of it (a scroll menu) opens in the main
     * screen; J9 there: the sub-tab bar sits under the navigation bar and the first sub-tab shows.
     */
    @Test
    fun anEntryOfTheMoreListOpensInTheMainScreen() {
        val main = StartHost.launch("", 5_000) as YLMainActivity
        waitUntil("the tab bar", main) { "その他" in texts(main) }
        click(main, "その他")
        val more = Robolectric.buildActivity(YLShowMoreActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil("the More list", more) { "カタログ" in texts(more) }
        nodes(more).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(15)
        waitUntil("the menu entry", more) { "メニュー" in texts(more) }
        click(more, "メニュー")
        assertTrue(more.isFinishing)
        waitUntil("the first sub-tab", main) {
            (screenIn(main) as? YLScrollMenuFragment)?.let { subTab(it, 0) } is YLPrDetailFragment && "週末セールのお知らせ" in texts(main)
        }
        assertTrue(main.navigationBarContentContainer.height in 1 until main.findViewById<View>(R.id.content).height)
    }
}

/** J4's welcome pages on the first run, from the start, in a JVM of its own as a fresh install starts. */
class FirstRunWelcomeTest : HomeJobs() {
    /**
     * J4: on the first run the splash shows the tab bar's welcome pages before the main screen; a
     * page asks for its permissions when the user goes on (its own "next" link), then the next page
     * shows, and after it the next screen (here an Atom page).
     */
    @Test
    fun firstRunShowsTheWelcomePagesAndAsksForTheirPermissions() {
        val page = "${server.base}/api/welcome/carousel/1.html"
        val page2 = "${server.base}/api/welcome/carousel/2.html"
        fun next(page: String) = request(Regex("href=\"([^\"]+)\"").find(URL(page).readText())!!.groupValues[1])
        withWelcomePages(page, page2, "${server.base}/api/tab/atom/atom1") {
            val welcome = StartHost.launch("", 5_000)
            assertEquals(YLWelcomeActivity::class.java, welcome.javaClass)
            val web = screenIn(welcome) as YLWelcomeWebFragment
            val webView = web.webView!!
            assertEquals(page, shadowOf(webView).lastLoadedUrl)

            // The page's "next" link: the page's permission (push) is asked for first.
            webView.webViewClient.shouldOverrideUrlLoading(webView, next(page))
            idle()
            val asked = shadowOf(welcome).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
            shadowOf(welcome.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

            waitUntil("the second page", welcome) { shadowOf(webView).lastLoadedUrl == page2 }
            webView.webViewClient.shouldOverrideUrlLoading(webView, next(page2))
            waitUntil("the next welcome page", welcome) { screenIn(welcome) is AtomFragment && "Today's picks" in texts(welcome) }
        }
    }
}

/** The welcome decision, and the Atom page's error and retry, from the start. */
class WelcomeAndAtomStatesTest : HomeJobs() {
    /**
     * The welcome decision: only the pages not seen yet under the current activation code show.
     */
    @Test
    fun welcomePagesShowUntilSeenUnderTheCurrentActivationCode() {
        val app = ApplicationProvider.getApplicationContext<Hilt_YappliApplication>()
        val welcome = (app.generatedComponent() as AppComponent).welcomeUseCaseProvider.get()
        val links = listOf(YLLink(href = "${server.base}/welcome/1"), YLLink(href = "${server.base}/welcome/2"))
        // The default manager is kept across tests: its code is put back.
        val defaults = YLDefaultManager.getInstance(app)
        val code = defaults.activationCode
        try {
            welcome.addLoadedLink(links[0].href)
            assertEquals(listOf(links[1]), welcome.filterUnloadedLinks(links, true))
            assertEquals(links, welcome.filterUnloadedLinks(links, false))

            defaults.activationCode = "another"
            assertEquals(links, welcome.filterUnloadedLinks(links, true))
        } finally {
            defaults.activationCode = code
        }
    }

    /**
     * An Atom page whose path the server does not answer shows the error screen; once
     * the page is there, its reload button shows the page.
     */
    @Test
    fun anAtomPageThatFailsToLoadShowsTheErrorAndReloads() {
        val layout = File(data, "api/tab/atom/atom1.json")
        val saved = layout.readText()
        layout.delete()
        try {
            val activity = StartHost.launch("${server.base}/api/tab/atom/atom1", 5_000)
            assertEquals(YLFragmentBaseActivity::class.java, activity.javaClass)
            waitUntil("the error screen", activity) { "再読み込み" in texts(activity) }
            assertTrue("Today's picks" !in texts(activity))

            layout.writeText(saved)
            click(activity, "再読み込み")
            // The page's nearby block asks for the location; the user declines.
            waitUntil("the location prompt") { shadowOf(activity).lastRequestedPermission != null }
            val asked = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            waitUntil("the page", activity) { "Today's picks" in texts(activity) }
        } finally {
            layout.writeText(saved)
        }
    }
}
