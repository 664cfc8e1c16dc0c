/*
 * Static holders filled by init; until it runs, context and connectivityManager are null.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The Android services the partner analytics read: the application context and its connectivity
 * manager; networkMode 0 reads the active network, any other value skips it.
 */
public final class SystemServices {
    public static Context context;
    public static ConnectivityManager connectivityManager;
    public static int networkMode = 0;

    public static void init(Context context) {
        // Keeps the application context, not the caller's, so the static field doesn't hold an
        // activity alive.
        SystemServices.context = context.getApplicationContext();
        connectivityManager = (ConnectivityManager) SystemServices.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
