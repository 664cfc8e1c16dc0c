/*
 * Runnable whose behaviour is picked by kind. Kind 0 treats target as a ProductDetailsListener and
 * completes it with f_2.k and an empty list; any other kind treats target as FirebaseMessaging and
 * calls f() only when an enabled flag is true. A target whose type does not match its kind fails
 * with ClassCastException.
 */
package app.billing;

import app.config.DataCollectionConfig;
import app.firebasecore.CoreApp;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ProductDetailsCallback callback = (ProductDetailsCallback) target;
                ((ProductDetailsListener) callback).onProductDetails(com.android.billingclient.api.f_2.k, new ArrayList());
                return;
            default:
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                FirebaseMessaging.a_2 state = messaging.g;
                boolean enabled;
                // Locks the state object, then the DataCollectionConfig inside it; the stored flag
                // c, when non-null, takes precedence over the app-wide enabled value.
                synchronized (state) {
                    state.a();
                    Boolean prefEnabled = state.c;
                    if (prefEnabled != null) {
                        enabled = prefEnabled;
                    } else {
                        CoreApp firebaseApp = messaging.a;
                        // The app is checked with ensureActive before its config is read.
                        firebaseApp.ensureActive();
                        DataCollectionConfig autoInit = firebaseApp.dataCollectionConfig.get();
                        synchronized (autoInit) {
                            enabled = autoInit.enabled;
                        }
                    }
                }
                if (enabled) {
                    messaging.f();
                }
        }
    }
}
