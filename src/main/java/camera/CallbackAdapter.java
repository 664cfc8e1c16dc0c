/*
 * Builds a coupon for an RxJava Single from a feed and its repository, both held as untyped fields
 * and cast when the Single is subscribed. The coupon is emitted only when the feed id is non-empty
 * and its update date is present. Otherwise the Single fails with a NullPointerException.
 */
package camera;

import java.util.Date;

import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements io.reactivex.SingleOnSubscribe {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public CallbackAdapter(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        YLCouponDetailJSON.Feed feed = (YLCouponDetailJSON.Feed) primary;
        YLCouponDetailRepository repository = (YLCouponDetailRepository) secondary;
        Intrinsics.checkNotNullParameter(feed, "$feed");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        String str = feed.id;
        Date date = feed.updated;
        // Both conditions must hold. An empty id such as "" fails here even though it is not null,
        // and the date checked here is the value passed to the builder.
        if (true ^ (str.length() == 0) && date != null) {
            emitter.onSuccess(repository.couponManager.buildCoupon(feed, date));
        } else {
            emitter.onError(new NullPointerException("feed.id または feed.updated が null"));
        }
    }

}
