/*
 * Routes activity and fragment results to the object held in target. An activity result goes,
 * together with the target activity, to that activity class's static h method. A fragment result
 * with kind 6 dismisses a bottom sheet dialog when asked to close. Any other kind moves a shop map
 * fragment's detail card image pager to the index in the result.
 */
package app.camera;

import android.os.Bundle;

import jp.co.valvilio.rennevia.partnersdk.init.RPCInitActivity;

import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;

/**
 * Each method casts target to the type its interface needs. Only onFragmentResult() reads kind.
 */
public final class ShopEventCallback implements androidx.activity.result.ActivityResultCallback, androidx.fragment.app.FragmentResultListener {

    public final int kind;
    public final Object target;

    public ShopEventCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // target must be the activity here, or the cast fails.
        RPCInitActivity.h((RPCInitActivity) target, (androidx.activity.result.ActivityResult) obj);
    }


    @Override
    public final void onFragmentResult(String key, Bundle result) {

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
                    // The dialog is dismissed only when the request key matches and the
                    // tabwebview_bundle_key value equals close. An absent value reads as null and
                    // fails areEqual, so other results on this listener are ignored.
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
                    // The request key is only null-checked and never compared, so any result
                    // reaching this listener moves the pager.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                    // A missing RESULT_INDEX_KEY reads as 0, which selects the first pager item.
                    int index = result.getInt("RESULT_INDEX_KEY", 0);
                    YLShopDetailCard yLShopDetailCard = yLShopMapFragment.detailCard;
                    // If no detail card has been set, the index is dropped without error.
                    if (yLShopDetailCard != null) {
                        yLShopDetailCard.setImagePagerItem(index);
                    }
                    return;
                }
        }
    }

}
