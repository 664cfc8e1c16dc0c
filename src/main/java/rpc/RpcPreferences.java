/*
 * Every preference helper in the SDK delegates here, so they all share one private file named
 * after the app's package and one key prefix.
 */
package rpc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The point-card SDK's preferences: the package-named file that also holds the barcode id. Keys
 * of one user (".rpc.terms_conditions", ".rpc.partner_logged_in", ...) start with the key prefix,
 * the hashed user name stored at sign-in, so each user accepts the terms for himself.
 */
public final class RpcPreferences {
    private RpcPreferences() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getKeyPrefix(Context context) {
        // The prefix is read from that same file on every call, so it changes as soon as another
        // user's hashed name is stored.
        return getPreferences(context).getString("rpc.hashed_username", "");
    }
}
