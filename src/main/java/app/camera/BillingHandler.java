package app.camera;

import android.graphics.ColorSpace;

import java.util.List;
import java.util.Objects;

import jp.co.valvilio.rennevia.partnersdk.init.RPCInitActivity;

import li.yapp.sdk.core.support.BillingClientMapper;

import app.camera.p1_2;

/**
 * owner's type depends on the method called; each method casts it to its own type, so the wrong
 * pairing throws ClassCastException.
 */
public final class BillingHandler implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, z1.h_2, k5.o_2.a_2, androidx.activity.result.ActivityResultCallback {
    public final Object owner;

    public BillingHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void a(Object obj) {
        RPCInitActivity.i((RPCInitActivity) this.owner, (androidx.activity.result.ActivityResult) obj);
    }


    @Override
    public final String c(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        p1_2 captureSession = (p1_2) this.owner;
        synchronized (captureSession.a) {
            // A release completer may be stored only once, and the check and the store happen
            // under the same lock.
            ef.z0_2.u("Release completer expected to be null", captureSession.n == null);
            captureSession.n = completer;
            return "Release[session=" + captureSession + "]";
        }
    }


    @Override
    public final double f(double d) {
        ColorSpace colorSpace = (ColorSpace) this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorSpace, "$this_composeColorSpace");
        // Applies the RGB color space's EOTF to d; owner must be a ColorSpace.Rgb or the cast
        // fails.
        return ((ColorSpace.Rgb) colorSpace).getEotf().applyAsDouble(d);
    }


    public final Object getDatabase() {
        rb.r_2 openHelper = (rb.r_2) this.owner;
        return openHelper.getWritableDatabase();
    }


    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List list) {
        BillingClientMapper mapper = (BillingClientMapper) this.owner;
        BillingClientMapper.Companion companion = BillingClientMapper.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapper, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        result.toString();
        Objects.toString(list);
        BillingClientMapper.BillingClientResultType billingClientResultType;
        // Codes 2 through 6 and any unknown code map to ERROR; only 0, 1, 7 and 8 get their own
        // types.
        switch (result.a) {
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
        // Without a listener the mapped result is dropped.
        if (billingUpdatesListener != null) {
            billingUpdatesListener.onPurchaseUpdated(billingClientResultType, list);
        }
    }


    @Override
    public final void invoke(Object obj) {
        ((q5.b_2) obj).getClass();
    }

}
