/*
 * Handles the system back action for the web view screen. It steps back through the web view's
 * history while there is any, and once none is left it sets RESULT_CANCELED and finishes the
 * activity.
 */
package jp.co.valvilio.rennevia.partnersdk.web;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

final class BackPressCallback extends OnBackPressedCallback {

    final RPCWebViewActivity activity;

    public BackPressCallback(RPCWebViewActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
