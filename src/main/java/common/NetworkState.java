/*
 * Singleton holder with mutable static fields for the active network type, a connectivity manager
 * and a context. Only the type has an initial value here.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkState {
    public static final NetworkState INSTANCE = new NetworkState();
    /**
     * Stays -1 until another value is stored.
     */
    public static int activeNetworkType = -1;
    public static ConnectivityManager connectivityManager;
    public static Context context;
}
