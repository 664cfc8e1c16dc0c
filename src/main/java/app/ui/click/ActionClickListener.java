/*
 * Routes one View click to one of four screens, chosen by an int code fixed at construction. The
 * target is stored as Object and cast in onClick to the class its code expects. A wrong pairing
 * therefore shows up only at click time, as a ClassCastException. A null target fails the Kotlin
 * null check before anything runs.
 */
package app.ui.click;

import android.view.View;

import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchMultipleSelectionFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Handler code: 1 is SmsAuthActivity, 2 is the multiple-selection fragment and 3 is the photo
     * asset fragment. Every other value, 0 included, falls to the shop detail card branch.
     */
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (type) {
            case 1: {
                SmsAuthActivity _this = (SmsAuthActivity) target;
                // Only pager items 0 and 1 are handled, closing with 2 and 3. Any other current
                // item makes the click a no-op.
                switch (_this.viewPager.getCurrentItem()) {
                    case 0:
                        _this.presenter.closeAuth(2);
                        break;
                    case 1:
                        _this.presenter.closeAuth(3);
                        break;
                }
                break;
            }
            case 2: {
                YLValviLiaSearchMultipleSelectionFragment fragment = (YLValviLiaSearchMultipleSelectionFragment) target;
                YLValviLiaSearchMultipleSelectionFragment.Companion companion = YLValviLiaSearchMultipleSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.recyclerview.selection.SelectionTracker tracker = fragment.selectionTracker;
                // selectionTracker can be unset here, in which case clearing is skipped instead of
                // failing.
                if (tracker != null) {
                    tracker.clearSelection();
                }
                break;
            }
            case 3: {
                YLPhotoAssetFragment fragment = (YLPhotoAssetFragment) target;
                YLPhotoAssetFragment.Companion companion = YLPhotoAssetFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Acts only when layoutPending is set: the flag is cleared and the info animation
                // runs with false. A second click with the flag already false does nothing.
                if (fragment.layoutPending) {
                    fragment.layoutPending = false;
                    fragment.animateInfo(false);
                    break;
                }
                break;
            }
            default: {
                YLShopDetailCard card = (YLShopDetailCard) target;
                YLShopDetailCard.Companion companion = YLShopDetailCard.Companion;
                Intrinsics.checkNotNullParameter(card, "this$0");
                YLShopDetailCard.CallBack callBack = card.callBack;
                // With no callback registered, the click is ignored.
                if (callBack != null) {
                    callBack.onCardClick();
                }
                break;
            }
        }
    }
}
