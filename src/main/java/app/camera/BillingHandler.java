/*
 * Bridges two callback interfaces to the single object held in owner. Activity results go to
 * RPCInitActivity.i with owner cast to RPCInitActivity. Billing purchase updates are turned into a
 * BillingClientResultType and passed to the billingUpdatesListener of owner cast to
 * BillingClientMapper. Which role an instance can serve depends only on the runtime type of owner,
 * and calling the other role's method fails at its cast with ClassCastException.
 */
package app.camera;

import java.util.List;
import java.util.Objects;

import jp.co.valvilio.rennevia.partnersdk.init.RPCInitActivity;

import li.yapp.sdk.core.support.BillingClientMapper;

public final class BillingHandler implements androidx.activity.result.ActivityResultCallback, com.android.billingclient.api.PurchasesUpdatedListener {
    public final Object owner;

    public BillingHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        RPCInitActivity.i((RPCInitActivity) this.owner, (androidx.activity.result.ActivityResult) obj);
    }

    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List list) {
        BillingClientMapper mapper = (BillingClientMapper) this.owner;
        BillingClientMapper.Companion companion = BillingClientMapper.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapper, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        // Both string conversions discard their results and do not feed the mapping below.
        // Objects.toString accepts a null list.
        result.toString();
        Objects.toString(list);
        BillingClientMapper.BillingClientResultType billingClientResultType;
        // The response code is mapped as shown: 0 gives OK, 1 gives USER_CANCELED, 7 gives
        // ITEM_ALREADY_OWNED and 8 gives ITEM_NOT_OWNED. For example, codes 2 to 6 and any value
        // outside 0 to 8, negatives included, all collapse to ERROR.
        switch (result.getResponseCode()) {
            case 0:
                billingClientResultType = BillingClientMapper.BillingClientResultType.OK;
                break;
            case 1:
                billingClientResultType = BillingClientMapper.BillingClientResultType.USER_CANCELED;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                billingClientResultType = BillingClientMapper.BillingClientResultType.ERROR;
                break;
            case 7:
                billingClientResultType = BillingClientMapper.BillingClientResultType.ITEM_ALREADY_OWNED;
                break;
            case 8:
                billingClientResultType = BillingClientMapper.BillingClientResultType.ITEM_NOT_OWNED;
                break;
            default:
                billingClientResultType = BillingClientMapper.BillingClientResultType.ERROR;
                break;
        }
        BillingClientMapper.BillingUpdatesListener billingUpdatesListener = mapper.billingUpdatesListener;
        // With no listener set, the update is dropped without error. Otherwise the purchase list
        // is forwarded unchanged and may be null.
        if (billingUpdatesListener != null) {
            billingUpdatesListener.onPurchaseUpdated(billingClientResultType, list);
        }
    }

}
