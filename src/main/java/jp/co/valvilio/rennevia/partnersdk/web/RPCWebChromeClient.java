/*
 * Drives the page-load progress bar from the web view's progress events. At 100, the bar slides up
 * by its own height after 200 ms and is then hidden. Below 100, it slides back to 0 after 500 ms,
 * but only if it was hidden, so repeated updates during one load start no new animation.
 */
package jp.co.valvilio.rennevia.partnersdk.web;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class RPCWebChromeClient extends WebChromeClient {

    final RPCWebViewActivity activity;

    public RPCWebChromeClient(RPCWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        ViewPropertyAnimator animator;
        if (newProgress == 100) {
            animator = RPCWebViewActivity.getProgressView(activity)
                    .animate()
                    .translationY(RPCWebViewActivity.getProgressView(activity).getHeight() * -1)
                    .setStartDelay(200)
                    .setListener(new HideAfterAnimationListener(this));
        } else {
            if (RPCWebViewActivity.getProgressView(activity).getVisibility() != View.GONE) return;
            RPCWebViewActivity.getProgressView(activity).setVisibility(View.VISIBLE);
            // Clears the hide listener left over from a slide-out, so that this slide-in does not
            // end with the bar being set to GONE.
            animator = RPCWebViewActivity.getProgressView(activity)
                    .animate()
                    .translationY(0)
                    .setStartDelay(500)
                    .setListener(null);
        }
    }
}
