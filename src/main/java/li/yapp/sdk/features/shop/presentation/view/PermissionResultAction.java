package li.yapp.sdk.features.shop.presentation.view;

import cn.l_2;

import dn.m_2;

import li.yapp.sdk.core.presentation.PermissionManager;

import om.r_2;

/**
 * Single-argument callback that receives a permission request result and starts the location
 * search.
 */
public final class PermissionResultAction extends m_2 implements l_2 {
    public final GPSCheckinFragment fragment;

    public PermissionResultAction(GPSCheckinFragment gPSCheckinFragment) {
        super(1);
        this.fragment = gPSCheckinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PermissionManager.PermissionRequestResult permissionRequestResult = (PermissionManager.PermissionRequestResult) obj;
        String str = GPSCheckinFragment.TAG;
        // The result is only stringified here and the value is discarded; the call has no effect
        // on the flow.
        permissionRequestResult.toString();
        // Location search starts either way; the flag tells it whether every requested permission
        // was granted, so a partial grant counts as refusal.
        this.fragment.startLocationSearch(permissionRequestResult.getAllGranted());
        return r_2.a;
    }
}
