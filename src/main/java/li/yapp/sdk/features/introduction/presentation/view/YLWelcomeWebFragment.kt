package li.yapp.sdk.features.introduction.presentation.view

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.introduction.presentation.model.WelcomeWebData
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

@AndroidEntryPoint
class YLWelcomeWebFragment : Hilt_YLWelcomeWebFragment() {

    /**
     * Reads the welcome data from the arguments, using the typed getParcelable overload on Android
     * 13 and later and the deprecated one before that. If the key is missing it falls back to an
     * empty WelcomeWebData, but requireArguments still throws when no arguments bundle is
     * attached. Being lazy, it is read once, after createInstance has set the arguments.
     */
    private val welcomeWebData: WelcomeWebData by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(FRAGMENT_PARAM_KEY, WelcomeWebData::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(FRAGMENT_PARAM_KEY)
        } ?: WelcomeWebData()
    }

    private val viewModel: WelcomeWebViewModel by viewModels()

    companion object {
        // The same key is used to write the bundle in createInstance and to read it in
        // welcomeWebData, so both must stay in step.
        private const val FRAGMENT_PARAM_KEY = "welcome_web_data"

        // Puts the links and permissions into one WelcomeWebData parcelable, so that
        // welcomeWebData can restore them from the arguments.
        fun createInstance(
            links: List<YLLink>,
            permissions: List<YLTabbarJSON.Feed.Permission>
        ): YLWelcomeWebFragment {
            return YLWelcomeWebFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(FRAGMENT_PARAM_KEY, WelcomeWebData(links = links, permissions = permissions))
                }
            }
        }
    }

    /**
     * The key listener is cleared after the super call because the parent sets it up there;
     * clearing it first would have no effect.
     */
    override fun setupWebView(webView: WebView) {
        super.setupWebView(webView = webView)
        // 親クラス(YLCustomDetailFragment)の WebView.OnKeyListener を無効化する
        webView.setOnKeyListener(null)
    }

    /**
     * Evaluated once. It is false when the host is not a YLWelcomeActivity or the fragment is
     * detached, and it is passed to BaseWebViewClient when MyWebViewClient is built.
     */
    private val alreadyMainActivityLaunched: Boolean by lazy {
        val activity = activity as? YLWelcomeActivity
        activity?.alreadyMainActivityLaunched ?: false
    }

    /**
     * The custom client is installed before the first link loads, so that the first page's
     * navigations are intercepted. With no links, no page is loaded and the activity moves
     * straight to its next screen.
     */
    override fun updateWebview() {
        if (welcomeWebData.links.isNotEmpty()) {
            webView?.let {
                it.webViewClient = MyWebViewClient()
                val url = welcomeWebData.links[0].href
                loadUrl(requireContext(), it, url, getExtraHeaders(requireContext(), url))
                isAutoReloading = false
            }
        } else {
            (activity as? YLWelcomeActivity)?.moveNextScreen()
        }
    }

    /**
     * navigationCount is the index into welcomeWebData.links of the page now shown. It starts at 0
     * for the page loaded by updateWebview, and only handleNativeUri increases it.
     */
    inner class MyWebViewClient : BaseWebViewClient(null, alreadyMainActivityLaunched) {

        private var navigationCount = 0

        /**
         * Returns true when the URL was handled here, and false to let the WebView load it itself.
         * native: URLs step through the welcome links, and all other URLs go through YLRouter.
         */
        override fun overrideUrlLoading(context: Context, webView: WebView, uri: Uri): Boolean {
            var result = false
            val targetUrl = uri.toString()
            if (uri.scheme == "native") {
                // The bounds check keeps a native: URL that comes after the last link from
                // indexing past the list.
                if (welcomeWebData.links.size > navigationCount) {
                    viewModel.addLoadedLink(welcomeWebData.links[navigationCount].href)
                }

                val isCarouselPage = if (welcomeWebData.links.size > navigationCount) Uri.parse(welcomeWebData.links[navigationCount].href).pathSegments.getOrNull(2) == "carousel" else false

                if (isCarouselPage) {
                    val permissionSets = viewModel.findPermissionsListFromUrl(
                        data = welcomeWebData,
                        targetIndex = navigationCount,
                    )
                    // When permissions apply, true is returned at once and navigation is put off
                    // until the coroutine below has finished every dialog. Advancing therefore
                    // waits for the user's answers.
                    if (permissionSets.isNotEmpty()) {
                        viewModel.updateDisplayedPermission(
                            data = welcomeWebData,
                            targetIndex = navigationCount,
                        )
                        // この権限セットをまだ取得していない場合、取得ダイアログを発火する
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Collects the permissions already handled by earlier sets in this
                            // loop, so that the same permission is not asked for twice.
                            var askedPermissions = ArrayList<PermissionManager.Permission>()
                            // Step按分を行なった場合、前回まで取得した権限に再度取得ダイアログが発行されてしまうので、Step按分が2つ以上の場合は重複する権限を削る
                            for (permissionSet in permissionSets) {
                                val permissions = arrayListOf<PermissionManager.Permission>()
                                permissionSet.permissions.forEach {
                                    if (askedPermissions.contains(it).not()) {
                                        permissions.add(it)
                                    }
                                }
                                // The states are checked even for an empty list, but the result is
                                // only used when the list is not empty.
                                val batchResult = permissionManager.checkPermissionStates(permissions)

                                if (permissions.isNotEmpty()) {
                                    if (batchResult.allGranted.not()) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && permissions.contains(
                                                PermissionManager.Permission.ACCESS_BACKGROUND_LOCATION,
                                            )
                                        ) {
                                            // Android10以上の場合、バックグラウンド位置情報は別途要求する
                                            // 以下の順序で進行する
                                            // (1) ACCESS_BACKGROUND_LOCATION 以外の Permission を Request
                                            // (2) 位置情報取得OKならば「アプリの使用中のみ許可(COARSE_LOCATION)」のみを取得しているので、PermissionグループからACCESS_BACKGROUND_LOCATIONのPermission取得を要求
                                            val otherPermissions =
                                                permissions.filter { it != PermissionManager.Permission.ACCESS_BACKGROUND_LOCATION }
                                            // Background location is requested only if coarse
                                            // location was granted in this first request. If
                                            // coarse location is refused, background location is
                                            // never asked for.
                                            val otherPermissionResult = permissionManager.requestPermissions(otherPermissions)
                                            // COARSE_LOCATION取得OKの判断はGrantedListにCOARSE_LOCATIONが含まれているかで判定
                                            if (otherPermissionResult.grantedPermissions.contains(PermissionManager.Permission.ACCESS_COARSE_LOCATION)) {
                                                permissionManager.requestPermissions(listOf(PermissionManager.Permission.ACCESS_BACKGROUND_LOCATION))
                                            }
                                        } else {
                                            permissionManager.requestPermissions(permissions)
                                        }
                                    }
                                }

                                // ループ初回では空のインスタンスをセットし、2回目以降から差分を検出してダイアログを発生させる
                                askedPermissions.addAll(permissions)
                            }
                            // Advances to the next link only after all permission sets have been
                            // processed.
                            handleNativeUri(context, webView, uri)
                        }
                        return true
                    }
                }
                // This is the path for non-carousel pages and for carousels with no permissions:
                // it advances at once.
                handleNativeUri(context, webView, uri)
                result = true
            } else {
                // The current page URL is passed to the router, or an empty string when the
                // WebView has no URL.
                val redirectResult = YLRouter.redirectToUrl(this@YLWelcomeWebFragment, uri.toString(), webView.url ?: "", false)
                val ylUri = YLUri(context = context, url = targetUrl)
                when (redirectResult) {
                    is YLRouterRedirectResult.Error -> {
                        fragment.requireActivity().makeSnackbar(
                            fragment.requireView(),
                            redirectResult.errorMessage.get(context),
                        ).show()
                        // A routing error is consumed after the snackbar is shown, so the WebView
                        // does not load the URL.
                        result = true
                    }

                    is YLRouterRedirectResult.Success -> result = true
                    else -> {
                        // The URL is loaded in this WebView with the extra headers only when it is
                        // http or https, is a Yappli URL, and the router returned null. In every
                        // other case result stays false and the WebView loads it by default.
                        if (ylUri.isHttpOrHttps() && ylUri.isYappli() && redirectResult == null) {
                            // 条件満たすなら自分のwebviewで読み込ませる
                            webView.loadUrl(targetUrl, getExtraHeaders(context, targetUrl))
                            result = true
                        }
                    }
                }
            }
            return result
        }

        private fun handleNativeUri(context: Context, webView: WebView, uri: Uri) {
            // The counter is increased first, so nextLink is the link after the current one. With
            // 3 links and a count of 0, the count becomes 1 and nextLink is links[1]. On the last
            // link the count becomes 3 and nextLink is null.
            navigationCount += 1
            val nextLink: YLLink? = if (welcomeWebData.links.size > navigationCount) {
                welcomeWebData.links.get(navigationCount)
            } else {
                null
            }
            // A next link with no path is loaded directly, and the router action is never looked
            // up.
            if (uri.path == null && nextLink != null) {
                // パスが無く次のlinkがある場合は、次のlinkへ強制遷移する
                webView.loadUrl(nextLink.href, getExtraHeaders(context, nextLink.href))
                return
            }
            // Any action other than CLOSE and REGISTRATION_OK falls to the else branch.
            when (YLRouter.getAction(context, uri.toString())) {
                YLRouter.Action.CLOSE -> {
                    finish()
                }

                YLRouter.Action.REGISTRATION_OK -> {
                    registrationOk(context)
                }

                else -> {
                    // If there is no path and no next link, the welcome flow is over.
                    if (uri.path.isNullOrEmpty()) {
                        (activity as? YLWelcomeActivity)?.moveNextScreen()
                    } else {
                        // The page URL is taken before the redirect so that it can be passed as
                        // the referer.
                        val session = webView.url
                        if (!uri.path.isNullOrEmpty()) {
                            // A fake entry for the native URI is set up and redirected before the
                            // activity returns to main.
                            YLRedirectConfig.from(this@YLWelcomeWebFragment).fakeEntry(uri.toString()).redirect()
                        }
                        // Path付きの場合はMainに戻す
                        (activity as? YLWelcomeActivity)?.returnToMainActivity(uri = uri, referer = session)
                    }
                }
            }
        }

        /**
         * No URL is treated as an exception URL by this client.
         */
        override fun isExceptionUrl(url: String): Boolean = false

        /**
         * Returns to the main activity without a URI. It is reached from the CLOSE action.
         */
        override fun finish() {
            (activity as? YLWelcomeActivity)?.returnToMainActivity()
        }

        /**
         * Sends introduction screen tracking for each finished page that has a non-null URL, but
         * only while the fragment is attached to an activity.
         */
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            url?.let {
                activity?.let { activity ->
                    AnalyticsManager.sendScreenTrackingForIntroduction(activity = activity, url = url)
                }
            }
        }
    }
}
