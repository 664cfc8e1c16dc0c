/*
 * Runs when the GPS check-in location timer fires. If the fragment's timeout disposable is still
 * live, it disposes it, shows the GPS error dialog and closes the fragment. A null or already
 * disposed timeout means the search ended some other way, so nothing happens.
 */
package li.yapp.sdk.features.shop.presentation.view;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GpsTimeoutAction extends Lambda implements Function1 {
    public final GPSCheckinFragment fragment;

    public GpsTimeoutAction(GPSCheckinFragment gPSCheckinFragment) {
        super(1);
        this.fragment = gPSCheckinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Gives up on the location search if the timeout is still pending when it fires.
        Disposable locationTimeout = this.fragment.getLocationTimeout();
        // The ternary gives 1 only for a non-null timeout that is not yet disposed, so the branch
        // runs at most once per timeout object.
        if (((locationTimeout == null || locationTimeout.isDisposed()) ? 0 : 1) != 0) {
            Disposable timeout = this.fragment.getLocationTimeout();
            if (timeout != null) {
                // Disposing marks the timeout finished, so a later firing on the same object sees
                // isDisposed and skips the dialog.
                timeout.dispose();
            }
            this.fragment.showGpsErrorDialog();
            this.fragment.closeFragment();
        }
        return Unit.INSTANCE;
    }
}
