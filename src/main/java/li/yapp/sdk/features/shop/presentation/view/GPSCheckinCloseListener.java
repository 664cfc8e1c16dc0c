/*
 * Listener given to YLGPSDialog that stops the GPS check-in fragment's location work when the
 * dialog closes: it unregisters the fragment's location listener from its LocationManager and
 * disposes the pending location-timeout subscription.
 */
package li.yapp.sdk.features.shop.presentation.view;

import android.location.LocationManager;

import java.io.Serializable;

public final class GPSCheckinCloseListener implements YLGPSDialog.OnDialogCloseListener, Serializable {
    /**
     * The fragment's getters are read at close time, so the listener acts on the manager, listener
     * and timeout the fragment holds at that moment.
     */
    public final GPSCheckinFragment fragment;

    public GPSCheckinCloseListener(GPSCheckinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogClosed() {
        // stop location updates once the GPS dialog is closed
        LocationManager locationManager = fragment.getLocationManager();
        // With no LocationManager, the removal step is skipped.
        if (locationManager != null) {
            locationManager.removeUpdates(fragment.getLocationListener());
        }
        io.reactivex.rxjava3.disposables.Disposable subscription = fragment.getLocationTimeout();
        // A null timeout is skipped, and one that is already disposed is left as it is.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
