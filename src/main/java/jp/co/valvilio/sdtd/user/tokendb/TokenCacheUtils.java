/*
 * Builds the default TokenCache: a TokenCacheDb given the application context rather than the
 * caller's own context.
 */
package jp.co.valvilio.sdtd.user.tokendb;

import android.content.Context;

public final class TokenCacheUtils {
    private TokenCacheUtils() {
    }

    /**
     * The SQLite-backed cache shared by the whole process.
     */
    public static TokenCache createDefaultCache(Context context) {
        return new TokenCacheDb(context.getApplicationContext());
    }
}
