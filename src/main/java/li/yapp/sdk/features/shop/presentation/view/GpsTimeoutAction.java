package li.yapp.sdk.features.shop.presentation.view;

import cn.l_2;

import dn.m_2;

import om.r_2;

/**
 * Single-argument callback that ends a pending GPS location search once its timeout fires.
 */
public final class GpsTimeoutAction extends m_2 implements l_2 {
    public final GPSCheckinFragment fragment;

    public GpsTimeoutAction(GPSCheckinFragment gPSCheckinFragment) {
        super(1);
        this.fragment = gPSCheckinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Gives up on the location search if the timeout is still pending when it fires.
        jl.b_2 locationTimeout = GPSCheckinFragment.access$getLocationTimeout$p(this.fragment);
        // The timeout is acted on only while it exists and is not yet disposed, so a search that
        // already finished or was cancelled never shows the error dialog.
        if (((locationTimeout == null || locationTimeout.i()) ? 0 : 1) != 0) {
            jl.b_2 timeout = GPSCheckinFragment.access$getLocationTimeout$p(this.fragment);
            if (timeout != null) {
                timeout.dispose();
            }
            // The dialog is shown before the fragment closes.
            this.fragment.showGpsErrorDialog();
            this.fragment.closeFragment();
        }
        return r_2.a;
    }
}
