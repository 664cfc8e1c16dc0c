/*
 * Static pass-through to RpcPreferences: both methods delegate, so these screens read the same
 * package-named file and per-user key prefix as every other SDK part, and the private constructor
 * blocks instances.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import rpc.RpcPreferences;

/**
 * The SDK's preferences as the SMS-auth screens use them (see RpcPreferences).
 */
public final class PartnerPreferences {
    private PartnerPreferences() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return RpcPreferences.getPreferences(context);
    }

    public static String getKeyPrefix(Context context) {
        return RpcPreferences.getKeyPrefix(context);
    }
}
