/*
 * Animates the shop list sheet and keeps the map's bottom padding in step with it. For each
 * animation frame with fraction f, it moves the list down by f times its height. It also sets the
 * fragment's mapPadding to (1 - f) times listMarginBottom and applies that padding if a map
 * exists.
 */
package li.yapp.sdk.features.shop.presentation.view;

import android.animation.ValueAnimator;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;

public final class MapSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewPager shopList;
    public final int shopListHeight;
    public final YLShopMapFragment fragment;

    public MapSheetAnimationListener(ViewPager viewPager, int i, YLShopMapFragment yLShopMapFragment) {
        this.shopList = viewPager;
        this.shopListHeight = i;
        this.fragment = yLShopMapFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value is parsed from its string form, so any numeric animator type works; a
        // non-numeric value throws NumberFormatException.
        float parseFloat = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
        // Example: a height of 300 and f = 0.5 give a translation of 150; with listMarginBottom
        // 200, the padding becomes (1 - 0.5) * 200 = 100.
        this.shopList.setTranslationY(((float) this.shopListHeight) * parseFloat);
        // The map's bottom padding shrinks as the shop list slides away.
        int padding = this.fragment.mapPadding = (int) ((1 - parseFloat) * ((float) this.fragment.listMarginBottom));
        GoogleMap googleMap = this.fragment.googleMap;
        // Before onMapReady there is no map, so the value is only stored in mapPadding, and
        // MapReadyCallback applies it later.
        if (googleMap != null) {
            int topPadding = this.fragment.mapTopPadding;
            googleMap.setPadding(0, topPadding, 0, padding);
        }
    }
}
