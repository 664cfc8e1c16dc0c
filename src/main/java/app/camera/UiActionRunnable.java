package app.camera;

import android.net.Uri;
import android.os.RemoteException;
import android.util.Pair;
import android.util.Size;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import li.yapp.sdk.databinding.FragmentShopMapBinding;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;

/**
 * As in the other dispatcher, kind decides how target and argument are cast. Kinds without a case,
 * 7 and above, fall into the shop-map branch.
 */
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
        switch (kind) {
            case 0:

                ((b0.j_2) target).b((b0.q_2) argument);
                return;
            case 1:
                {
                    b0.h0_2 surface = (b0.h0_2) target;
                    Size size = b0.h0_2.i;
                    surface.getClass();
                    // Any exception from these steps, including from e.get(), is rethrown as
                    // IllegalArgumentException. The message carries the closed flag and use count,
                    // read under the surface lock.
                    try {
                        surface.e.get();
                        b0.h0_2.l.decrementAndGet();
                        b0.h0_2.k.get();
                        surface.f();
                        return;
                    } catch (Exception exception) {
                        surface.toString();
                        z.t0_2.a(6, "DeferrableSurface");
                        synchronized (surface.a) {
                            throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                    surface, Boolean.valueOf(surface.c), Integer.valueOf(surface.b)), exception);
                        }
                    }
                }
            case 2:
                {
                    p5.c1_2.a_2 handler = (p5.c1_2.a_2) target;
                    Pair pair = (Pair) argument;
                    handler.this$0.h.H((Integer) pair.first, (y5.v_2.b_2) pair.second);
                    return;
                }
            case 3:
                {
                    r5.f_2.a_2 listener = (r5.f_2.a_2) target;
                    p5.f_2 counters = (p5.f_2) argument;
                    listener.getClass();
                    // Taking and releasing the counters monitor orders this thread after writes
                    // made under that lock, before the renderer reads them.
                    synchronized (counters) {}
                    r5.f_2 renderer = listener.b;
                    int sdkInt = androidx.media3.common.util.Util.SDK_INT;
                    renderer.e(counters);
                    return;
                }
            case 4:
                {
                    u5.b_2.b_3 tracker = (u5.b_2.b_3) target;
                    Uri uri = (Uri) argument;
                    // l is cleared before b(uri) runs, so b sees it as false.
                    tracker.l = false;
                    tracker.b(uri);
                    return;
                }
            case 5:
                {
                    ((z5.b_2.a_2) target).getClass();
                    int k = z5.b_2.k;
                    throw null;
                }
            case 6:
                {
                    ej.i_2 player = (ej.i_2) target;
                    ej.a_2 playbackQuality = (ej.a_2) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playbackQuality, "$playbackQuality");
                    ej.i_2.a_2 bridge = player.a;
                    // Every listener gets the same instance and quality, in the order
                    // getListeners() returns them.
                    for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener playerListener : bridge.getListeners()) {
                        playerListener.onPlaybackQualityChange(bridge.getInstance(), playbackQuality);
                    }
                    return;
                }
            default:
                {
                    YLShopMapFragment fragment = (YLShopMapFragment) target;
                    com.google.android.gms.maps.model.Marker marker = (com.google.android.gms.maps.model.Marker) argument;
                    YLShopMapFragment.Companion companion = YLShopMapFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker, "$marker");
                    Object id;
                    try {
                        id = qc.d_2.j2(marker.a.b());
                    } catch (RemoteException e) {
                        throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
                    }
                    // the marker id holds the index of the shop in the list
                    int parseInt = Integer.parseInt(String.valueOf(id));
                    // The pager moves only in Map mode and only when it is not already on this
                    // index, and that path returns without removing progress. Every other path
                    // removes progress.
                    if (fragment.getMapTransitionType() == YLShopFragment.MapTransitionType.Map) {
                        FragmentShopMapBinding fragmentShopMapBinding = fragment.binding;
                        if (fragmentShopMapBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (fragmentShopMapBinding.shopList.getCurrentItem() != parseInt) {
                            FragmentShopMapBinding fragmentShopMapBinding2 = fragment.binding;
                            if (fragmentShopMapBinding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentShopMapBinding2.shopList.setCurrentItem(parseInt);
                            // A negative index still moves the pager but skips the cell lookup and
                            // analytics.
                            if (parseInt > -1) {
                                YLShopDetailData cell = fragment.getViewModel().getCell(parseInt);
                                if (cell != null) {
                                    Objects.toString(cell);
                                    Fragment parentFragment = fragment.getParentFragment();

                                    // If the parent is not a YLShopFragment, no event is sent, but
                                    // progress is still left in place.
                                    YLShopFragment yLShopFragment = parentFragment instanceof YLShopFragment ? (YLShopFragment) parentFragment : null;
                                    if (yLShopFragment != null) {
                                        YLAnalyticsEvent analyticsEvent = cell.getAnalyticsEvent();
                                        // Category and label go out as null when the cell has no
                                        // analytics event.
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
