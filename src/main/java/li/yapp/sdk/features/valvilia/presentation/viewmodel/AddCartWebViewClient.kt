/*
 * Loads the add-to-cart URL in a throwaway WebView and reports the result to the view model's
 * callback. onPageFinished checks isError, which the error overrides set, and opens the cart
 * dialog only while it is still false. Every path that acts sets the cart status to BEFORE and
 * destroys the WebView.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AddCartWebViewClient(
    private val model: YLValviLiaDetailViewModel,
    private val webView: WebView,
) : WebViewClient() {

    /**
     * Set to true by both error overrides and never reset, so after any counted error this client
     * never takes the success path.
     */
    var isError = false

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)

        // 에러 발생 없이 장바구니 담기 이벤트 성공
        if (!isError) {
            val status = YLValviLiaDetailViewModel.Companion.CartStatus.BEFORE
            model.nowCartStatus = status
            model.callback.changeCartButton(status)
            model.callback.openCartDialog()
            webView.destroy()
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        // Subresource failures are passed to the superclass and otherwise ignored; only a
        // main-frame failure counts as a failed add.
        if (!request.isForMainFrame) return super.onReceivedError(view, request, error)
        isError = true
        super.onReceivedError(view, request, error)
        model.callback.showAddCartErrorSnackbar()

        val status = YLValviLiaDetailViewModel.Companion.CartStatus.BEFORE
        model.nowCartStatus = status
        model.callback.changeCartButton(status)
        webView.destroy()
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError,
    ) {
        isError = true
        // SSL errors count as failures whether or not the request is for the main frame.
        super.onReceivedSslError(view, handler, error)
        model.callback.showAddCartErrorSnackbar()

        val status = YLValviLiaDetailViewModel.Companion.CartStatus.BEFORE
        model.nowCartStatus = status
        model.callback.changeCartButton(status)
        webView.destroy()
    }
}
