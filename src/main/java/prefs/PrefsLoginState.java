/*
 * Keeps both flags in RpcPreferences' file under keys made of the current prefix plus a fixed
 * suffix. It re-reads the file and the prefix on every call, so a change of user is followed at
 * once.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import rpc.RpcPreferences;

/**
 * The partner-side login state kept in the SDK's preferences under the signed-in user's key prefix.
 */
public final class PrefsLoginState implements LoginState {
    private final Context context;

    public PrefsLoginState(Context context) {
        // Holds only the application context, so keeping this object never keeps an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public static SharedPreferences getPrefs(Context context) {
        return RpcPreferences.getPreferences(context);
    }

    public static String getPrefix(Context context) {
        return RpcPreferences.getKeyPrefix(context);
    }

    @Override
    public void setPartnerLoggedIn(boolean loggedIn) {
        // With prefix ab12 the key is ab12.rpc.partner_logged_in; apply updates memory at once and
        // writes to disk in the background.
        getPrefs(context).edit().putBoolean(getPrefix(context) + ".rpc.partner_logged_in", loggedIn).apply();
    }

    @Override
    public boolean isTermsAccepted() {
        // Reads false when the current user has no entry yet.
        return getPrefs(context).getBoolean(getPrefix(context) + ".rpc.terms_conditions", false);
    }
}
