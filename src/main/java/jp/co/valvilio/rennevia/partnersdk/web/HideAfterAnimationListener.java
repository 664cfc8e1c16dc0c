/*
 * When the progress bar's slide-out animation ends, sets the bar to GONE so it takes no layout
 * space. RPCWebChromeClient checks for GONE on its next update below 100 before showing the bar
 * again.
 */
package jp.co.valvilio.rennevia.partnersdk.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideAfterAnimationListener extends AnimatorListenerAdapter {

    final RPCWebChromeClient chromeClient;

    public HideAfterAnimationListener(RPCWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        RPCWebViewActivity.getProgressView(chromeClient.activity).setVisibility(View.GONE);
    }
}
