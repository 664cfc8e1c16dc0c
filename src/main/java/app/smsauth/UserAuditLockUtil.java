/*
 * Writes user_audit_locked as false into the package-named preferences, the flag
 * LockedDialogClickListener reads. apply commits the change asynchronously.
 */
package app.smsauth;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserAuditLockUtil {

    public static void clearUserAuditLock(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(),
            Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("user_audit_locked", false);

        editor.apply();
    }
}
