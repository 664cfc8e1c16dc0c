/*
 * Handles a View click for one of three targets picked by an int code. Code 1 makes the
 * multiple-selection fragment finish with its selection, and code 2 flips the photo asset
 * fragment's layoutPending flag and animates the info view with the new value. Any other code
 * forwards to the shop detail card's callback. The target is cast in onClick, so it must be an
 * instance of the class its code expects.
 */
package app.ui.click;

import android.view.View;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchMultipleSelectionFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (type) {
            case 1: {
                YLValviLiaSearchMultipleSelectionFragment fragment = (YLValviLiaSearchMultipleSelectionFragment) target;
                YLValviLiaSearchMultipleSelectionFragment.Companion companion = YLValviLiaSearchMultipleSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.finishWithSelection();
                break;
            }
            case 2: {
                YLPhotoAssetFragment fragment = (YLPhotoAssetFragment) target;
                YLPhotoAssetFragment.Companion companion = YLPhotoAssetFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Toggle: false becomes true and runs animateInfo(true), while true becomes false
                // and runs animateInfo(false). The flag is stored before animateInfo is called
                // with the same value.
                boolean toggled = !fragment.layoutPending;
                fragment.layoutPending = toggled;
                fragment.animateInfo(toggled);
                break;
            }
            default: {
                YLShopDetailCard card = (YLShopDetailCard) target;
                YLShopDetailCard.Companion companion = YLShopDetailCard.Companion;
                Intrinsics.checkNotNullParameter(card, "this$0");
                YLShopDetailCard.CallBack callBack = card.callBack;
                // A null callback makes the click a no-op.
                if (callBack != null) {
                    callBack.onCardClick();
                }
                break;
            }
        }
    }
}
