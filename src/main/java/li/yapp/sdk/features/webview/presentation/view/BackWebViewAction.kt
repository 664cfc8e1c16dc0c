/*
 * Invoking it takes the tab's detail page back one page; without a detail fragment nothing
 * happens.
 */
package li.yapp.sdk.features.webview.presentation.view

/**
 * The back button of the web view tab's toolbar.
 */
class BackWebViewAction(private val fragment: TabWebViewFragment) : () -> Unit {
    override fun invoke() {
        fragment.detailFragment?.goBackWebView()
    }
}
