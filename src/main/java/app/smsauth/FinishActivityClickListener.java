/*
 * Dialog button handler that calls completeAuthentication on the held SmsAuthActivity before
 * dismissing the dialog. Its body matches ExitActivityClickListener line for line.
 */
package app.smsauth;

import android.content.DialogInterface;

import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity;

public final class FinishActivityClickListener
    implements DialogInterface.OnClickListener {

    public final SmsAuthActivity activity;

    public FinishActivityClickListener(SmsAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.completeAuthentication();
        dialog.dismiss();
    }
}
