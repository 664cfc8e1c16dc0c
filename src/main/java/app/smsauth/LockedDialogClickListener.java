/*
 * Handles the button on a lock dialog. It reads the user_audit_locked flag from the package-named
 * preferences, the same flag UserAuditLockUtil clears. It ends authentication only when that flag
 * is false or absent, and it dismisses the dialog either way.
 */
package app.smsauth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity;

public final class LockedDialogClickListener
    implements DialogInterface.OnClickListener {

    public final SmsAuthActivity activity;

    public LockedDialogClickListener(SmsAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences preferences = this.activity.getSharedPreferences(
            this.activity.getPackageName(),
            Context.MODE_PRIVATE
        );

        boolean userAuditLocked = preferences.getBoolean("user_audit_locked", false);

        if (!userAuditLocked) {
            this.activity.completeAuthentication();
        }

        dialog.dismiss();
    }
}
