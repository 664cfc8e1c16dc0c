/*
 * Static pass-through to RpcPreferences under the names the web screens call; getPrefix is
 * getKeyPrefix, so keys built here match those written by the other helpers.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import rpc.RpcPreferences;

/**
 * The SDK's preferences as the web screens use them (see RpcPreferences).
 */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return RpcPreferences.getPreferences(context);
    }

    public static String getPrefix(Context context) {
        return RpcPreferences.getKeyPrefix(context);
    }
}
