package listeners;

import android.view.View;

import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity;

/**
 * Click listener of the SMS-auth screen's views; kind 1 is the close button, which leaves the flow
 * the way the back button does.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final SmsAuthActivity activity;
    public final int kind;

    public ViewClickListener(SmsAuthActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 1) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
