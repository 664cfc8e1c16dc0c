package li.yapp.sdk.features.shop.presentation.view;

import android.os.RemoteException;

import ld.l_2;
import ld.m_2;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;

import qq.x_2;

import t.k0_2;

import z.m1_2;

/**
 * Sets up the map once it is ready: permissions, settings, padding, listeners, then selection and
 * camera.
 */
public final class MapReadyCallback implements ld.c_2 {
    public final YLShopMapFragment fragment;

    public MapReadyCallback(YLShopMapFragment yLShopMapFragment) {
        this.fragment = yLShopMapFragment;
    }

    @Override
    public final void a(ld.a_2 googleMap) {
        boolean allGranted = this.fragment.getPermissionManager()
                .checkPermissionStates(PermissionManager.Companion.getMinimumLocationPermissions()).getAllGranted();
        md.b_2 delegate = googleMap.a;
        // This step runs only when every minimum location permission is granted; otherwise it is
        // skipped.
        if (allGranted) {
            try {
                delegate.l1();
            } catch (RemoteException e) {
                // Every remote call wraps a RemoteException in the same unchecked exception, so
                // any failure aborts the rest of the setup.
                throw new nd.c_2(e);
            }
        }
        h1.e_2 settings;
        try {
            // The settings wrapper is made once and cached on the map object, so later calls reuse
            // it.
            if (googleMap.b == null) {
                googleMap.b = new h1.e_2(delegate.h1());
            }
            settings = googleMap.b;
        } catch (RemoteException e) {
            throw new nd.c_2(e);
        }
        try {
            ((md.d_2) settings.d).K();
        } catch (RemoteException e) {
            throw new nd.c_2(e);
        }
        int topPadding = this.fragment.mapTopPadding;
        int padding = this.fragment.mapPadding;
        try {
            // Applies the padding last stored by the sheet animation, so a map that loads
            // mid-animation matches the list position.
            delegate.A0(topPadding, padding);
        } catch (RemoteException e) {
            throw new nd.c_2(e);
        }
        k0_2 fragmentListener = new k0_2(this.fragment);
        try {
            delegate.T1(new ld.e_2(fragmentListener));
        } catch (RemoteException e) {
            throw new nd.c_2(e);
        }
        x_2 firstDefaultListener = new x_2(6);
        try {
            delegate.k0(new ld.k_2(firstDefaultListener));
        } catch (RemoteException e) {
            throw new nd.c_2(e);
        }
        h5.b_2 secondDefaultListener = new h5.b_2(5);
        try {
            delegate.q0(new m_2(secondDefaultListener));
        } catch (RemoteException e) {
            throw new nd.c_2(e);
        }
        m1_2 fragmentMapListener = new m1_2(3, this.fragment, googleMap);
        try {
            delegate.Z0(new l_2(fragmentMapListener));
        } catch (RemoteException e) {
            throw new nd.c_2(e);
        }
        // The map is stored before cell selection and camera moves, since those read the
        // fragment's map.
        this.fragment.googleMap = googleMap;
        // The current cell is reselected only while the fragment is resumed; otherwise selection
        // waits.
        if (this.fragment.isResumed()) {
            YLShopDetailData currentCell = this.fragment.getViewModel().getCurrentCell();
            if (currentCell != null) {
                this.fragment.selectCellById(currentCell.getId(), true);
            }
        }
        this.fragment.moveCameraToCurrent();
        // The map is shown only once the cell list has a value, so it never appears without shops.
        if (this.fragment.getViewModel().getCells().getValue() != null) {
            this.fragment.showMap();
        }
        // The fragment may have been paused while the map was loading.
        if (!this.fragment.isResumed()) {
            ld.a_2 currentMap = this.fragment.googleMap;
            if (currentMap != null) {
                try {
                    currentMap.a.clear();
                } catch (RemoteException e) {
                    throw new nd.c_2(e);
                }
            }
        }
    }
}
