/*
 * Dialog button handler that calls showPinEntryPage on the SmsAuthActivity it was built with, then
 * dismisses the dialog that was clicked.
 */
package app.smsauth;

import android.content.DialogInterface;

import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity;

public final class ConfirmClickListener
    implements DialogInterface.OnClickListener {

    public final SmsAuthActivity activity;

    public ConfirmClickListener(SmsAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.showPinEntryPage();
        dialog.dismiss();
    }
}
