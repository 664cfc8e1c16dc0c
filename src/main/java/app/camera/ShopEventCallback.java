package app.camera;

import android.os.Bundle;
import android.view.Display;
import android.view.Surface;

import jp.co.valvilio.rennevia.partnersdk.init.RPCInitActivity;

import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;

/**
 * Each method casts target to the type its interface needs. Only d() reads kind.
 */
public final class ShopEventCallback implements x.p_2.b_2, q.a_2, p5.j0_2.e_2, k5.o_2.a_2, e6.i_2.b_2.a_2,
        androidx.activity.result.ActivityResultCallback, androidx.fragment.app.FragmentResultListener {

    public final int kind;
    public final Object target;

    public ShopEventCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object obj) {
        RPCInitActivity.h((RPCInitActivity) target, (androidx.activity.result.ActivityResult) obj);
    }

    @Override
    public final Object apply(Object obj) {

        z.f1_2 request = (z.f1_2) this.target;
        Surface surface = (Surface) obj;
        // The surface argument is ignored, and the request's p is returned for any input.
        return request.p;
    }

    public final void b(Display display) {

        e6.i_2 helper = (e6.i_2) this.target;
        helper.getClass();
        // At 60 Hz, k = 16,666,666 ns and l = 13,333,332 ns. Integer conversion and division
        // truncate both values.
        if (display != null) {
            // vsync period in nanoseconds and 80% of it
            helper.l = (helper.k = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            // Without a display, both fields get the same fixed value.
            k5.p_2.e();
            helper.k = -9223372036854775807L;
            helper.l = -9223372036854775807L;
        }
    }

    @Override
    public final void d(Bundle result, String key) {

        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 6:
                {
                    YLFragmentBaseBottomSheetDialog dialog = (YLFragmentBaseBottomSheetDialog) target;
                    YLFragmentBaseBottomSheetDialog.Companion companion = YLFragmentBaseBottomSheetDialog.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "requestKey");
                    String actionES = result.getString("tabwebview_bundle_key");
                    // The dialog is dismissed only for the bottom-sheet request key together with
                    // the action "close".
                    if (kotlin.jvm.internal.Intrinsics.areEqual("bottom_sheet_request_key", key) && kotlin.jvm.internal.Intrinsics.areEqual(actionES, "close")) {
                        dialog.dismiss();
                    }
                    return;
                }
            default:
                {
                    YLShopMapFragment yLShopMapFragment = (YLShopMapFragment) target;
                    YLShopMapFragment.Companion companion = YLShopMapFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yLShopMapFragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                    // A missing index falls back to 0. With no detail card attached, the result is
                    // dropped.
                    int index = result.getInt("RESULT_INDEX_KEY", 0);
                    YLShopDetailCard yLShopDetailCard = yLShopMapFragment.detailCard;
                    if (yLShopDetailCard != null) {
                        yLShopDetailCard.setImagePagerItem(index);
                    }
                    return;
                }
        }
    }

    @Override
    public final void invoke(Object obj) {

        p5.d1_2 playbackInfo = (p5.d1_2) this.target;
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) obj;
        int m0 = p5.e0_2.m0;
        // Only the playback state is forwarded, not the loading flag.
        listener.onPlaybackStateChanged(playbackInfo.e);
    }
}
