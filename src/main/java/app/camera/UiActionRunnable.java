/*
 * Handles a tapped shop map marker. It reads the marker tag as a list index. In Map transition
 * mode, when the shop list pager shows a different item, it moves the pager to that index and
 * reports a map-pin analytics event to the parent shop fragment. When the pager already shows that
 * index, or the mode is not Map, it calls removeProgress instead.
 */
package app.camera;

import android.net.Uri;
import android.util.Pair;
import android.util.Size;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import li.yapp.sdk.databinding.FragmentShopMapBinding;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;

public final class UiActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public UiActionRunnable(int i, Object obj, Object obj2) {
    this.kind = i;
    this.target = obj;
    this.argument = obj2;
  }

    @Override
    public final void run() {

        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // The switch has only a default branch, so kind never changes what runs.
        switch (kind) {
            default:
                {
                    YLShopMapFragment fragment = (YLShopMapFragment) target;
                    com.google.android.gms.maps.model.Marker marker = (com.google.android.gms.maps.model.Marker) argument;
                    YLShopMapFragment.Companion companion = YLShopMapFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker, "$marker");
                    // String.valueOf turns a null tag into "null", so Integer.parseInt throws
                    // NumberFormatException for a marker without a numeric tag. A tag of 3 gives
                    // index 3.
                    Object id = marker.getTag();
                    // the marker id holds the index of the shop in the list
                    int parseInt = Integer.parseInt(String.valueOf(id));
                    if (fragment.getMapTransitionType() == YLShopFragment.MapTransitionType.Map) {
                        FragmentShopMapBinding fragmentShopMapBinding = fragment.binding;
                        if (fragmentShopMapBinding == null) {
                            // Reading binding before it is set throws
                            // UninitializedPropertyAccessException. The throw null after it only
                            // satisfies flow analysis and is never reached.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // When the pager already shows this index, paging and analytics are
                        // skipped and control falls through to removeProgress.
                        if (fragmentShopMapBinding.shopList.getCurrentItem() != parseInt) {
                            FragmentShopMapBinding fragmentShopMapBinding2 = fragment.binding;
                            if (fragmentShopMapBinding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentShopMapBinding2.shopList.setCurrentItem(parseInt);
                            // A negative index still moves the pager but sends no event. For
                            // example, a tag of -1 only sets the current item and then returns.
                            if (parseInt > -1) {
                                YLShopDetailData cell = fragment.getViewModel().getCell(parseInt);
                                if (cell != null) {
                                    Objects.toString(cell);
                                    Fragment parentFragment = fragment.getParentFragment();

                                    // Events go only to a YLShopFragment parent; any other parent,
                                    // or none, skips reporting.
                                    YLShopFragment yLShopFragment = parentFragment instanceof YLShopFragment ? (YLShopFragment) parentFragment : null;
                                    if (yLShopFragment != null) {
                                        YLAnalyticsEvent analyticsEvent = cell.getAnalyticsEvent();
                                        // A cell without an analytics event still reports, with a
                                        // null category and label.
                                        String category = analyticsEvent != null ? analyticsEvent.getCategory() : null;
                                        YLAnalyticsEvent labelEvent = cell.getAnalyticsEvent();
                                        yLShopFragment.sendEventForShopMapPin(category, labelEvent != null ? labelEvent.getLabel() : null);
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    fragment.removeProgress();
                    return;
                }
        }
    }
}
