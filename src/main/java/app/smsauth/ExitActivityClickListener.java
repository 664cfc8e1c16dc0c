/*
 * Dialog button handler that calls completeAuthentication on the held SmsAuthActivity and then
 * dismisses the dialog. Its body matches FinishActivityClickListener.
 */
package app.smsauth;

import android.content.DialogInterface;

import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity;

public final class ExitActivityClickListener
    implements DialogInterface.OnClickListener {

    public final SmsAuthActivity activity;

    public ExitActivityClickListener(SmsAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.completeAuthentication();
        dialog.dismiss();
    }
}
