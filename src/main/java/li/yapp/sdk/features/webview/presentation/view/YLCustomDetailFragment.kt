/*
 * Shows one tab link in a swipe-to-refresh web view. After the view is created, reloadData decides
 * whether the link is a plain page or a custom detail feed. A feed is fetched with OkHttp and
 * parsed with Gson; it then supplies the url to load, selects MyWebViewClient and drives auto
 * reloading and exception links. Page callbacks update StateFlows for back, forward, progress and
 * the progress bar, which are exposed read-only. When updateWebview loads a page, it attaches the
 * header fields saved per host in shared preferences.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.features.webview.presentation.customview.YLSwipeRefreshWebView
import li.yapp.sdk.features.webview.presentation.javascriptinterface.CommonJavascriptInterface
import li.yapp.sdk.model.YLAdIDManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import javax.inject.Inject

/**
 * A web page screen: a link of type text/html is loaded as it is; a link of type
 * application/json names a custom detail page (YLCustomDetailJSON) whose feed link is loaded, with
 * its settings (auto reloading, going back, exception links, HTTP header fields). Links the app
 * knows open their screens through YLRouter.
 */
@AndroidEntryPoint
open class YLCustomDetailFragment : Hilt_YLCustomDetailFragment() {

    @Inject
    lateinit var ylAdIdManager: YLAdIDManager

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var defaultManager: YLDefaultManager

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var webFormAutoCompleteRepository: WebFormAutoCompleteRepository

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use is a safe call, so once the view
     * is gone, back, forward, reload and updateWebview do nothing.
     */
    var webView: WebView? = null

    /** The custom detail page, once loaded; null for a plain web page. */
    var feed: YLCustomDetailJSON.Feed? = null

    /**
     * Set from the feed's category in reloadData; when true, every onResume reloads the page.
     */
    var isAutoReloading: Boolean = false

    private var swipeRefreshEnabled = true

    /**
     * Back and forward availability, refreshed on each finished page; the public flows are
     * read-only views of these.
     */
    private val enableGoBack = MutableStateFlow(false)
    val enableGoBackFlow: StateFlow<Boolean> = enableGoBack

    private val enableGoForward = MutableStateFlow(false)
    val enableGoForwardFlow: StateFlow<Boolean> = enableGoForward

    private val progress = MutableStateFlow(0)
    val progressFlow: StateFlow<Int> = progress

    private val visibleProgressBar = MutableStateFlow(true)
    val visibleProgressBarFlow: StateFlow<Boolean> = visibleProgressBar

    /**
     * The web view is set up here, before onViewCreated starts the first load.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        YLSwipeRefreshWebView(inflater.context).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.enableSwipeRefresh = swipeRefreshEnabled
            webView = it
            setupWebView(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun onResume() {
        super.onResume()
        if (isAutoReloading) webView?.reload()
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /**
     * Re-decides the page from tabbarLink. The work runs in the view's lifecycle scope, so it is
     * cancelled if the view is destroyed first.
     */
    override fun reloadData() {
        super.reloadData()
        val link = tabbarLink
        viewLifecycleOwner.lifecycleScope.launch {
            // A content-server link with no type is a custom detail page: the router sends it here by its kind.
            if (link.type == "application/json" || link.type.isEmpty() && YLUri(requireContext(), link.href).isYappli()) {
                // The condition reads as type application/json, or an empty type together with
                // isYappli, because && binds tighter than ||. So type text/html never fetches, and
                // an empty type fetches only when isYappli holds. Any failure to fetch or parse
                // becomes null here.
                val loaded = runCatching { loadFeed(link.href) }.getOrNull()
                if (loaded == null) {
                    // On failure the snackbar is shown, no page is loaded and feed keeps whatever
                    // value it had before.
                    showReloadDataErrorSnackbar()
                    return@launch
                }
                feed = loaded
                isAutoReloading = loaded.getParsedCategory(requireContext())?.isAutoReloading == true
            }
            // The client is set after feed, so it matches the feed that was just loaded; a plain
            // page gets BaseWebViewClient.
            setWebViewClient(webFormAutoCompleteRepository)
            updateWebview()
        }
    }

    /**
     * Runs the blocking call on the IO dispatcher and closes the response through use. A non-2xx
     * status fails the check and a missing body fails the !!; both throw into reloadData's
     * runCatching.
     */
    private suspend fun loadFeed(url: String): YLCustomDetailJSON.Feed = withContext(Dispatchers.IO) {
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code}" }
            YLGsonUtil.gson().fromJson(response.body!!.string(), YLCustomDetailJSON::class.java).feed
        }
    }

    /**
     * Runs once per created view. The JavaScript interface captures the tab link's href at this
     * moment and the fragment's lifecycle scope rather than the view's.
     */
    @SuppressLint("SetJavaScriptEnabled")
    open fun setupWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.value = newProgress
            }
        }
        webView.addJavascriptInterface(
            CommonJavascriptInterface(requireContext(), tabbarLink.href, webView, webFormAutoCompleteRepository, lifecycleScope),
            JAVASCRIPT_INTERFACE_NAME,
        )
        // The back key walks back through the page history before leaving the screen.
        webView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && webView.canGoBack()) {
                // Only key-up is handled, so one press steps back once. Returning true consumes
                // the key, while false on the first page lets the usual back handling run.
                webView.goBack()
                true
            } else {
                false
            }
        }
    }

    /**
     * With a feed, MyWebViewClient wraps a BaseWebViewClient; without one, BaseWebViewClient is
     * used directly. Both get alreadyMainActivityLaunched false, and a null repository makes
     * saveFormFields do nothing.
     */
    open fun setWebViewClient(webFormAutoCompleteRepository: WebFormAutoCompleteRepository?) {
        webView?.webViewClient = feed?.let { MyWebViewClient(this, webFormAutoCompleteRepository, it) }
            ?: BaseWebViewClient(webFormAutoCompleteRepository, false)
    }

    open fun updateWebview() {
        val webView = webView ?: return
        // The first feed link with a non-empty href wins; with no feed, or no such link, the tab
        // link is loaded. For example, links with hrefs "" and then A load A.
        val url = feed?.link?.firstOrNull { it.href.isNotEmpty() }?.href ?: tabbarLink.href
        loadUrl(requireContext(), webView, url, getExtraHeaders(requireContext(), url))
    }

    /**
     * Only this load carries the extra headers; pages the web view then loads by itself are
     * requested without them.
     */
    fun loadUrl(context: Context, webView: WebView, url: String, headers: Map<String, String>) {
        webView.loadUrl(url, headers)
    }

    /**
     * The header fields the pages asked for (setHTTPHeaderField) for the url's host.
     */
    fun getExtraHeaders(context: Context, url: String): Map<String, String> {
        // A url without a host gets no headers, and so does a host with nothing saved.
        val host = Uri.parse(url).host ?: return emptyMap()
        val json = headerPreferences(context).getString(host, null) ?: return emptyMap()
        // Malformed stored JSON yields an empty map instead of an error. For example, {"X-A":"1"}
        // saved for the host yields one header, X-A with value 1.
        return runCatching {
            val fields = JSONObject(json)
            fields.keys().asSequence().associateWith { fields.getString(it) }
        }.getOrDefault(emptyMap())
    }

    fun goBackWebView() {
        webView?.takeIf { it.canGoBack() }?.goBack()
    }

    fun goForwardWebView() {
        webView?.takeIf { it.canGoForward() }?.goForward()
    }

    fun reloadWebView() {
        webView?.reload()
    }

    fun disableSwipeLayout() {
        swipeRefreshEnabled = false
        (webView as? YLSwipeRefreshWebView)?.enableSwipeRefresh = false
    }

    /**
     * The client of a page: app links go to their screens, the rest load here.
     */
    open inner class BaseWebViewClient(
        private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository?,
        private val alreadyMainActivityLaunched: Boolean,
    ) : WebViewClient() {

        val fragment: YLCustomDetailFragment
            get() = this@YLCustomDetailFragment

        /**
         * Returning true keeps the web view from loading the url; false lets it load here.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            overrideUrlLoading(view.context, view, request.url)

        open fun overrideUrlLoading(context: Context, webView: WebView, uri: Uri): Boolean {
            val url = uri.toString()
            // Checked before the router, so an exception link loads here even when the router
            // knows it. Matching is by prefix: an href P matches P and every url that begins with
            // P. Empty hrefs are skipped because every url begins with the empty string. With no
            // feed, nothing matches.
            if (isExceptionUrl(url)) return false
            return when (val result = YLRouter.redirectToUrl(fragment, url, webView.url ?: "", false)) {
                is YLRouterRedirectResult.Success -> true
                is YLRouterRedirectResult.Error -> {
                    fragment.requireActivity().makeSnackbar(fragment.requireView(), result.errorMessage.get(context)).show()
                    true
                }
                else -> false
            }
        }

        /**
         * Exception links of the page always load in this web view.
         */
        open fun isExceptionUrl(url: String): Boolean =
            feed?.exceptionLink?.any { it.href.isNotEmpty() && url.startsWith(it.href) } == true

        open fun finish() {
            val activity = fragment.activity ?: return
            // Pops this screen off the parent's back stack when the stack has entries. With an
            // empty stack, or with alreadyMainActivityLaunched set, the whole activity closes
            // instead.
            if (alreadyMainActivityLaunched || fragment.parentFragmentManager.backStackEntryCount == 0) {
                activity.finish()
            } else {
                fragment.parentFragmentManager.popBackStack()
            }
        }

        /**
         * A registration page reported success: the screen closes with RESULT_OK.
         */
        open fun registrationOk(context: Context) {
            fragment.activity?.setResult(Activity.RESULT_OK)
            finish()
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            visibleProgressBar.value = true
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            visibleProgressBar.value = false
            enableGoBack.value = view.canGoBack()
            enableGoForward.value = view.canGoForward()
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Cancelling means the page with the failing certificate is not loaded; the hook below
            // then hides the progress bar.
            handler.cancel()
            onSslErrorHandled(error)
        }

        open fun onSslErrorHandled(error: SslError) {
            visibleProgressBar.value = false
        }

        /**
         * Keeps the values typed into the page's form for the next visit.
         */
        fun saveFormFields(url: String, fields: List<WebFormAutoCompleteField>) {
            val repository = webFormAutoCompleteRepository ?: return
            // Launched in the fragment's lifecycle scope, so destroying the view alone does not
            // cancel the save.
            fragment.lifecycleScope.launch { repository.saveFields(url, fields) }
        }
    }

    /**
     * The client of a custom detail page; subclasses decide which addresses they take over.
     */
    open class MyWebViewClient(
        fragment: YLCustomDetailFragment,
        webFormAutoCompleteRepository: WebFormAutoCompleteRepository?,
        val feed: YLCustomDetailJSON.Feed,
    ) : WebViewClient() {
        /**
         * Each MyWebViewClient owns its own BaseWebViewClient with alreadyMainActivityLaunched
         * false. It forwards link handling, page start and finish, and SSL errors to it; every
         * other callback keeps the WebViewClient default.
         */
        private val base = fragment.BaseWebViewClient(webFormAutoCompleteRepository, false)

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            _shouldOverrideUrlLoading(view, request.url)

        /**
         * A null uri is never taken over. The exception-link check in base reads the fragment's
         * feed, not this client's; setWebViewClient passes the same feed to both.
         */
        open fun _shouldOverrideUrlLoading(view: WebView, uri: Uri?): Boolean =
            uri != null && base.overrideUrlLoading(view.context, view, uri)

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = base.onPageStarted(view, url, favicon)

        override fun onPageFinished(view: WebView, url: String?) = base.onPageFinished(view, url)

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) =
            base.onReceivedSslError(view, handler, error)
    }

    companion object {
        private const val JAVASCRIPT_INTERFACE_NAME = "yappli"
        /**
         * Shared preferences file that holds one JSON object of header fields per host key.
         */
        private const val HEADER_PREFERENCES_NAME = "yl_http_header_fields"

        private fun headerPreferences(context: Context) =
            context.getSharedPreferences(HEADER_PREFERENCES_NAME, Context.MODE_PRIVATE)

        /**
         * Keeps the header fields (a JSON object of name and value) to send to host.
         */
        fun setHttpHeaderFieldToPreferences(context: Context, host: String, json: String) {
            // Replaces any fields saved earlier for that host. apply updates memory at once, so
            // getExtraHeaders, which reads the same key, sees the new value immediately.
            headerPreferences(context).edit().putString(host, json).apply()
        }
    }
}
