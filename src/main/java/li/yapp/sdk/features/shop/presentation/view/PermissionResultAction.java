/*
 * Receives the result of a location permission request for GPS check-in. It starts the fragment's
 * location search, passing whether every requested permission was granted.
 */
package li.yapp.sdk.features.shop.presentation.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.PermissionManager;

import kotlin.Unit;

public final class PermissionResultAction extends Lambda implements Function1 {
    public final GPSCheckinFragment fragment;

    public PermissionResultAction(GPSCheckinFragment gPSCheckinFragment) {
        super(1);
        this.fragment = gPSCheckinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PermissionManager.PermissionRequestResult permissionRequestResult = (PermissionManager.PermissionRequestResult) obj;
        String str = GPSCheckinFragment.TAG;
        permissionRequestResult.toString();
        // The search is started for both outcomes; the only thing that differs is the granted flag
        // passed in.
        this.fragment.startLocationSearch(permissionRequestResult.getAllGranted());
        return Unit.INSTANCE;
    }
}
