/*
 * Dialog button handler that calls showPhoneEntryPage on the held SmsAuthActivity, then dismisses
 * the dialog that was clicked.
 */
package app.smsauth;

import android.content.DialogInterface;

import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity;

public final class RetryClickListener
    implements DialogInterface.OnClickListener {

    public final SmsAuthActivity activity;

    public RetryClickListener(SmsAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.showPhoneEntryPage();
        dialog.dismiss();
    }
}
