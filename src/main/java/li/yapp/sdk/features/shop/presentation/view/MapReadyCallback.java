/*
 * Sets up the shop map once Google Maps reports it ready. It enables the my-location layer only if
 * every minimum location permission is granted, hides the map toolbar, applies the fragment's
 * paddings and routes marker taps to the fragment. It then stores the map on the fragment,
 * reselects the current cell if the fragment is resumed, moves the camera and shows the map once
 * cells have loaded.
 */
package li.yapp.sdk.features.shop.presentation.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final YLShopMapFragment fragment;

    public MapReadyCallback(YLShopMapFragment yLShopMapFragment) {
        this.fragment = yLShopMapFragment;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // setMyLocationEnabled throws SecurityException without location permission, so it is
        // called only when all minimum permissions are granted.
        boolean allGranted = this.fragment.getPermissionManager()
                .checkPermissionStates(PermissionManager.Companion.getMinimumLocationPermissions()).getAllGranted();
        if (allGranted) {
            googleMap.setMyLocationEnabled(true);
        }
        UiSettings settings = googleMap.getUiSettings();
        settings.setMapToolbarEnabled(false);
        int topPadding = this.fragment.mapTopPadding;
        int padding = this.fragment.mapPadding;
        // The top padding comes from mapTopPadding and the bottom from mapPadding, which
        // MapSheetAnimationListener keeps changing as the list sheet slides.
        googleMap.setPadding(0, topPadding, 0, padding);
        googleMap.setOnMarkerClickListener(marker -> {
            this.fragment.onMarkerClick(marker);
            // Returning true consumes the tap, so the map skips its default marker behaviour of
            // centering and opening an info window.
            return true;
        });
        this.fragment.googleMap = googleMap;
        if (this.fragment.isResumed()) {
            YLShopDetailData currentCell = this.fragment.getViewModel().getCurrentCell();
            if (currentCell != null) {
                this.fragment.selectCellById(currentCell.getId(), true);
            }
        }
        this.fragment.moveCameraToCurrent();
        // The map is shown only once the cells LiveData holds a value.
        if (this.fragment.getViewModel().getCells().getValue() != null) {
            this.fragment.showMap();
        }
        // The fragment may have been paused while the map was loading.
        if (!this.fragment.isResumed()) {
            // GoogleMap.clear removes every marker and overlay added above, leaving a paused
            // fragment with an empty map.
            GoogleMap currentMap = this.fragment.googleMap;
            if (currentMap != null) {
                currentMap.clear();
            }
        }
    }
}
