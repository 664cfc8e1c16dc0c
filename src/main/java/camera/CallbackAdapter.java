package camera;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON;

import kotlin.jvm.internal.Intrinsics;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import k5.Callbacks.Consumer;

/**
 * Behaviour depends on which interface method is called and on kind; primary and secondary are
 * cast to the types each path expects.
 */
public final class CallbackAdapter implements Resolver, Consumer, hl.EmissionSource {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public CallbackAdapter(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onCouponFeed(ul.SingleEmission.Emitter emitter) {
        YLCouponDetailJSON.Feed feed = (YLCouponDetailJSON.Feed) primary;
        YLCouponDetailRepository repository = (YLCouponDetailRepository) secondary;
        Intrinsics.checkNotNullParameter(feed, "$feed");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        String str = feed.id;
        Date date = feed.updated;
        // Succeeds only when the id is non-empty and updated is non-null. The built coupon uses
        // that same date.
        if (true ^ (str.length() == 0) && date != null) {
            emitter.onSuccess(repository.couponManager.buildCoupon(feed, date));
        } else {
            emitter.onError(new NullPointerException("feed.id または feed.updated が null"));
        }
    }

    @Override
    public final String describeTask(Completer completer) {
        String str = "-cancellation";
        switch (this.kind) {
            case 0:
                AtomicReference atomicReference = (AtomicReference) primary;
                String str2 = (String) secondary;
                // Stores the completer so it can be resolved later. The tag is the given name plus
                // "-cancellation", so "load" gives "load-cancellation".
                atomicReference.set(completer);
                return str2 + str;

            default:
                androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = (androidx.camera.lifecycle.ProcessCameraProvider) primary;
                CameraCore cameraCore = (CameraCore) secondary;
                // The callback chain is registered while holding the monitor of cameraProvider.a.
                // Only after registration does the tag become
                // "ProcessCameraProvider-initializeCameraX".
                synchronized (cameraProvider.a) {
                    e0.FutureCallbacks.addCallback(e0.ChainedFuture.from(cameraProvider.c).transform(new androidx.camera.lifecycle.b_2(cameraCore), com.google.android.gms.internal.vision.t0_2.g()), new androidx.camera.lifecycle.c_2(cameraCore, completer), com.google.android.gms.internal.vision.t0_2.g());
                    str = "ProcessCameraProvider-initializeCameraX";
                }
                return str;
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Both branches only null-check the listener through getClass().
        switch (this.kind) {
            case 2:
                ((q5.AnalyticsCallback) listener).getClass();
                return;
            default:
                ((q5.AnalyticsCallback) listener).getClass();
                return;
        }
    }
}
