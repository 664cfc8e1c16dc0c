/*
 * Two-level my-page screen. The outer fragment only supplies a container and adds one
 * YLMypageTwoViewFragment that receives its arguments. That child downloads the my-page JSON on an
 * IO thread with OkHttp and Gson and passes it on the main thread to MypageJsonConsumer, or shows
 * snackbars when the load fails. The two YLMyWebviewFragment pages are reached through the child's
 * firstWebviewFragment and secondWebviewFragment fields: showPage swaps the visible container and
 * tells the page it is shown, and a page's WebViewClient calls back into showPage.
 */
package li.yapp.sdk.features.point1.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import app.mypage.MypageJsonConsumer

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentMypageTwoViewBinding
import li.yapp.sdk.features.point1.data.api.YLMypageJSON
import li.yapp.sdk.model.api.YLRetrofitModule

import okhttp3.Request

/**
 * The my-page screen of a `/api/tab/mypage/...` link: two web pages (typically the member card
 * and the member's details) in one place, one shown at a time; a link of one page to the other's
 * address turns to the other page.
 */
class YLMypageFragment : YLBaseFragment() {

    /**
     * A bare FrameLayout with the fragment_container id; its only content is the child added in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores the child, and adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                // The child gets the same arguments Bundle, so it sees every argument the outer
                // fragment was given.
                add(R.id.fragment_container, YLMypageTwoViewFragment().also { it.arguments = arguments })
            }
        }
    }

    override fun reloadData() {
        super.reloadData()
        // Forwards the reload to each child of this type; other children are not reloaded.
        childFragmentManager.fragments.filterIsInstance<YLMypageTwoViewFragment>().forEach { it.reloadData() }
    }

    /**
     * Loads the my-page and lays out its two pages (MypageJsonConsumer).
     */
    class YLMypageTwoViewFragment : YLBaseFragment() {
        @JvmField
        var binding: FragmentMypageTwoViewBinding? = null

        @JvmField
        var firstWebviewFragment: YLMyWebviewFragment? = null

        @JvmField
        var secondWebviewFragment: YLMyWebviewFragment? = null

        /**
         * Holds the running load; it is cleared, not disposed, in onDestroyView, so a later view
         * can still add new loads.
         */
        private val disposables = CompositeDisposable()

        /**
         * False when there are no arguments or the flag is missing.
         */
        val isScrollMenuChild: Boolean
            get() = arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) == true

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentMypageTwoViewBinding.inflate(inflater, container, false).also { binding = it }.root

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Every new view loads again; the first load passes true for skipNetworkWarning, while
            // a reload passes false.
            load(skipNetworkWarning = true)
        }

        override fun onDestroyView() {
            // Cancels a load that is still running, so its result never reaches a view that is
            // gone.
            disposables.clear()
            // Set to null so that showPage does nothing while there is no view.
            binding = null
            super.onDestroyView()
        }

        override fun reloadData() {
            super.reloadData()
            load(skipNetworkWarning = false)
        }

        private fun load(skipNetworkWarning: Boolean) {
            // No activity means the fragment is not attached, so nothing is loaded.
            val application = activity?.application ?: return
            val url = tabbarLink.href
            disposables.add(
                Single.fromCallable {
                    // Runs on an IO thread because execute blocks until the response arrives; use
                    // closes the response whether parsing succeeds or throws.
                    val request = Request.Builder().url(url).build()
                    YLRetrofitModule.provideOkHttpClient(application).newCall(request).execute().use { response ->
                        check(response.isSuccessful) { "HTTP ${response.code}" }
                        // Reached only for a 2xx response; a failed status check, a missing body
                        // or JSON that Gson can't read all throw and end in the error callback
                        // below.
                        YLGsonUtil.gson().fromJson(response.body!!.string(), YLMypageJSON::class.java)
                    }
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MypageJsonConsumer(this, skipNetworkWarning)) {
                        // Any failure shows both the network warning and the reload-error
                        // snackbar, whatever the value of skipNetworkWarning.
                        showNetworkWarningSnackbar(SnackbarWarningTarget.CHILD_FRAGMENT)
                        showReloadDataErrorSnackbar()
                    },
            )
        }

        /**
         * Shows the page whose container is [containerId] and hides the other one.
         */
        fun showPage(containerId: Int) {
            // Without a view there are no containers to switch.
            val binding = binding ?: return
            // Any id other than view_container1 counts as the second page:
            // showPage(R.id.view_container2) shows container 2 and hides container 1.
            val first = containerId == R.id.view_container1
            binding.viewContainer1.visibility = if (first) View.VISIBLE else View.GONE
            binding.viewContainer2.visibility = if (first) View.GONE else View.VISIBLE
            val page = if (first) firstWebviewFragment else secondWebviewFragment
            // The shown page loads the first time it is shown and reloads after that; nothing
            // happens while that page field is null.
            page?.onShown()
        }

        /**
         * Finds a page by its currentId argument; null when no page matches or neither field is
         * set yet.
         */
        fun page(containerId: Int): YLMyWebviewFragment? =
            listOfNotNull(firstWebviewFragment, secondWebviewFragment).firstOrNull { it.currentId == containerId }
    }

    /**
     * One page of the my-page. Only the first page loads at once; the other loads when it is first
     * shown.
     */
    class YLMyWebviewFragment : Fragment() {
        private var webView: WebView? = null
        /**
         * Whether this WebView has started loading url; it decides between load and reload in
         * onShown.
         */
        private var loaded = false

        /**
         * Empty when no url argument was given, which makes load do nothing.
         */
        val url: String
            get() = arguments?.getString("url").orEmpty()

        /**
         * 0 when the argument is missing.
         */
        val currentId: Int
            get() = arguments?.getInt("currentId") ?: 0

        private val anotherId: Int
            get() = arguments?.getInt("anotherId") ?: 0

        @SuppressLint("SetJavaScriptEnabled")
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            WebView(inflater.context).also { webView ->
                webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // JavaScript and DOM storage are on for the pages loaded here.
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                // Routes link taps through PageClient, so a link to the other page can switch
                // pages.
                webView.webViewClient = PageClient()
                this.webView = webView
            }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // A fresh WebView has nothing loaded, so the flag restarts even when the fragment
            // instance is reused.
            loaded = false
            // Only a page given BUNDLE_KEY_SHOULD_LOAD_URL loads as soon as its view exists; the
            // others wait for onShown.
            if (arguments?.getBoolean("BUNDLE_KEY_SHOULD_LOAD_URL", false) == true) {
                load()
            }
        }

        override fun onDestroyView() {
            // Frees the WebView's resources; the reference is then cleared so that later calls
            // skip it.
            webView?.destroy()
            webView = null
            super.onDestroyView()
        }

        /**
         * The page is turned to: it loads the first time and is fresh again afterwards.
         */
        fun onShown() {
            if (loaded) webView?.reload() else load()
        }

        private fun load() {
            val webView = webView ?: return
            // An empty url leaves loaded false, so a later onShown tries load again.
            if (url.isEmpty()) return
            loaded = true
            webView.loadUrl(url)
        }

        private inner class PageClient : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning false lets the WebView open the link itself, which also happens when
                // the parent or the other page can't be found.
                val parent = parentFragment as? YLMypageTwoViewFragment ?: return false
                // anotherId serves both to find the other page by its currentId and as the
                // container id passed to showPage.
                val other = parent.page(anotherId) ?: return false
                // A link to the other page's address turns to that page instead of opening here.
                if (other.url.isNotEmpty() && request.url.toString() == other.url) {
                    parent.showPage(anotherId)
                    return true
                }
                // Links that don't match exactly, for example ones that differ only in a query
                // string, load in this page.
                return false
            }
        }
    }
}
