/*
 * Dismiss listener that, however the dialog closes, sends the init activity's presenter on to the
 * main screen.
 */
package jp.co.valvilio.rennevia.partnersdk.init;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final RPCInitActivity activity;

    public DialogDismissListener(RPCInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        RPCInitActivity.getPresenter(activity).goToMain();
    }
}
