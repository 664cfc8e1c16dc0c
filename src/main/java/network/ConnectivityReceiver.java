/*
 * Turns connectivity broadcasts into one status check per recovery. A loss sets a flag, and the
 * next live "connected" broadcast that is not sticky clears the flag and calls the listener.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Watches the connection while the SMS-auth screen is in front: when it comes back after being
 * lost, the listener checks the auth status again, since a request may have failed meanwhile.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    public interface ConnectivityListener {
        void requestAuthStatus();
    }

    private final ConnectivityListener listener;
    private boolean lost;

    public ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra counts as connected.
        boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        if (noConnectivity) {
            lost = true;
        } else if (lost && !isInitialStickyBroadcast()) {
            lost = false;
            listener.requestAuthStatus();
        }
    }
}
