/*
 * Closes the SMS-auth screen from its server-error dialog; the listener holds the activity and, on
 * a click, dismisses the dialog and then finishes.
 */
package app.smsauth;

import android.content.DialogInterface;

import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity;

/**
 * Dialog button of the server-down error: the flow can't go on, so the screen closes.
 */
public final class ServerErrorClickListener
    implements DialogInterface.OnClickListener {

    public final SmsAuthActivity activity;

    public ServerErrorClickListener(SmsAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is not read, so every button given this listener closes the screen.
        dialog.dismiss();
        this.activity.finish();
    }
}
