/*
 * Lets a load continue despite an SSL error when its view is clicked. It tells the pending
 * SslErrorHandler to proceed, then reports the same error to the web view client through
 * onSslErrorHandled. The handler, client and error are captured at construction, so one listener
 * answers only that one error.
 */
package li.yapp.sdk.features.webview.presentation.view;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment.BaseWebViewClient;

public final class SslProceedClickListener implements View.OnClickListener {
    public final SslError error;
    public final SslErrorHandler handler;
    public final BaseWebViewClient webViewClient;

    public SslProceedClickListener(SslErrorHandler sslErrorHandler, BaseWebViewClient baseWebViewClient, SslError sslError) {
        this.handler = sslErrorHandler;
        this.webViewClient = baseWebViewClient;
        this.error = sslError;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.handler, "$handler");
        BaseWebViewClient baseWebViewClient = this.webViewClient;
        Intrinsics.checkNotNullParameter(baseWebViewClient, "this$0");
        SslError sslError = this.error;
        Intrinsics.checkNotNullParameter(sslError, "$error");
        // The handler is answered before the client is told, so the client's handling runs after
        // loading has been allowed to continue.
        this.handler.proceed();
        baseWebViewClient.onSslErrorHandled(sslError);
    }
}
