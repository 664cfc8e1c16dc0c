/*
 * A tab bar fragment that, on every resume, asks the view model to resolve its tab link's href
 * into a redirect location. It then hands that location to the router, which opens the target
 * screen in its place. The view model answers through the Callback methods: redirect or
 * showReloadDataError. The fragment attaches itself as callback in onCreate and detaches in
 * onDestroy, so no result is delivered to a destroyed fragment.
 */
package li.yapp.sdk.features.redirect.presentation.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.redirect.data.YLRedirectRepository
import li.yapp.sdk.features.redirect.presentation.viewmodel.YLRedirectViewModel
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.api.YLRetrofitModule

//탭바 리다이렉트 뷰
internal class YLRedirectFragment : YLBaseFragment(), YLRedirectViewModel.Callback {

    /**
     * Read from this fragment's arguments and passed on to the target screen, so the target knows
     * it also sits in a scroll menu.
     */
    private val isInScrollMenu: Boolean by lazy<Boolean> {
        arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) ?: false
    }

    /**
     * Stays null if no activity is attached on first access; every use is null-safe, so calls then
     * do nothing.
     */
    private val viewModel: YLRedirectViewModel? by lazy<YLRedirectViewModel?> {
        activity?.application?.let {
            val service = YLRetrofitModule.createYLService(it, false)
            val repository = YLRedirectRepository(service)
            val factory = YLRedirectViewModel.Factory(repository)
            ViewModelProvider(this, factory)[YLRedirectViewModel::class.java]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.callback = this
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.callback = null
    }

    /**
     * Reloading on each resume means a return to this tab resolves the location again.
     */
    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun redirect(location: String) {

        // The target receives three flags: that it came from a redirect, the current
        // userVisibleHint, and the scroll menu flag.
        val bundle = Bundle()
        bundle.putBoolean(BUNDLE_KEY_IS_FROM_REDIRECT, true)
        bundle.putBoolean(BUNDLE_KEY_USER_VISIBLE_HINT, userVisibleHint)
        bundle.putBoolean("BUNDLE_IS_IN_SCROLL_MENU", isInScrollMenu)

        val getRedirectResult = YLRedirectConfig.from(this)
            .fakeEntry(location)
            .bundle(bundle)
            .skipBackstack()
            .build()
            .redirect()

        // On a routing error, a snackbar shows the router's message, and only while an activity is
        // attached.
        if (getRedirectResult is YLRouterRedirectResult.Error) {
            activity?.let {
                it.makeSnackbar(
                    requireView(),
                    getRedirectResult.errorMessage.get(it)
                ).show()
            }
        }
    }

    override fun reloadData() {
        super.reloadData()
        // The tab link's href is the URL that gets resolved.
        viewModel?.reloadData(tabbarLink.href)
    }

    override fun showReloadDataError() {
        showReloadDataErrorSnackbar()
    }


    companion object {
        internal const val BUNDLE_KEY_IS_FROM_REDIRECT = "BUNDLE_KEY_IS_FROM_REDIRECT"
        internal const val BUNDLE_KEY_USER_VISIBLE_HINT = "BUNDLE_KEY_USER_VISIBLE_HINT"
    }

}
