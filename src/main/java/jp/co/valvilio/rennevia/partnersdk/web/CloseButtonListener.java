/*
 * Forwards each click on the close button to the activity's static closeWebView, passing the
 * activity this listener was built with.
 */
package jp.co.valvilio.rennevia.partnersdk.web;

import android.view.View;

final class CloseButtonListener implements View.OnClickListener {

    final RPCWebViewActivity activity;

    public CloseButtonListener(RPCWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RPCWebViewActivity.closeWebView(activity);
    }
}
