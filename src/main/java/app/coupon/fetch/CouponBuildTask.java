/*
 * Produces one coupon as an RxJava Single: when subscribed, it takes the coupon manager from the
 * given repository, clears it, then builds a coupon from the stored entry and date and emits it.
 */
package app.coupon.fetch;

import io.reactivex.SingleOnSubscribe;

import java.util.Date;

import li.yapp.sdk.features.coupon.data.YLCouponRepository;
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON;
import li.yapp.sdk.features.coupon.domain.YLCouponManager;

public final class CouponBuildTask implements SingleOnSubscribe {
    public final YLCouponRepository repository;
    public final YLCouponJSON.Entry entry;
    public final Date date;

    public CouponBuildTask(YLCouponRepository repository, YLCouponJSON.Entry entry, Date date) {
        this.repository = repository;
        this.entry = entry;
        this.date = date;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter callback) {
        YLCouponRepository.Companion companion = YLCouponRepository.Companion;
        YLCouponRepository repository = this.repository;
        YLCouponJSON.Entry entry = this.entry;
        Date date = this.date;
        YLCouponManager couponManager = repository.couponManager;
        // The manager is cleared before every build, so each subscription starts from a cleared
        // manager; an exception thrown by buildCoupon leaves subscribe, and Single.create passes
        // it to the subscriber as an error.
        couponManager.clear();
        callback.onSuccess(couponManager.buildCoupon(entry, date));
    }
}
