/*
 * Passes web view events to the activity. A load error replaces the web view with the activity's
 * error view, and SSL errors get the default WebViewClient handling. Each navigation is decided by
 * the activity's handleUrl, where a return of true keeps the web view from loading the URL itself.
 */
package jp.co.valvilio.rennevia.partnersdk.web;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RPCWebViewClient extends WebViewClient {

    final RPCWebViewActivity activity;

    public RPCWebViewClient(RPCWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        RPCWebViewActivity.getErrorView(activity).setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return activity.handleUrl(url);
    }
}
