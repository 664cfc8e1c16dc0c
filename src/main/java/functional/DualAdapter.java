package functional;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;

import li.yapp.sdk.core.data.YLBigBangRepository;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;
import li.yapp.sdk.features.freelayout.view.YLBioViewHolder;

/**
 * Wraps one Function1 as both an io.reactivex.functions.Consumer consumer and an io.reactivex.functions.Function mapper; kind picks the companion
 * touched and, for apply, the result cast.
 */
public final class DualAdapter implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {

    public final Function1 block;
    public final int kind;

    public DualAdapter(int i, Function1 function) {
        this.kind = i;
        this.block = function;
    }

    @Override
    public void accept(Object obj) {
        // Unlike every other branch, the default accept branch runs without the null check on
        // block.
        switch (this.kind) {
            case 0:
                YLCouponDetailViewModel.Companion companion = YLCouponDetailViewModel.Companion;
                Intrinsics.checkNotNullParameter(this.block, "$tmp0");
                this.block.invoke(obj);
                return;
            case 1:
                YLBioViewHolder.Companion companion1 = YLBioViewHolder.Companion;
                Intrinsics.checkNotNullParameter(this.block, "$tmp0");
                this.block.invoke(obj);
                return;
            default:
                this.block.invoke(obj);
        }
    }

    @Override
    public Object apply(Object obj) {
        // apply casts to io.reactivex.CompletableSource for kind 0 and to ObservableSource for any other kind, including the kinds that
        // accept treats separately.
        switch (this.kind) {
            case 0:
                YLBigBangRepository.Companion companion = YLBigBangRepository.Companion;
                Intrinsics.checkNotNullParameter(this.block, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.CompletableSource) this.block.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(this.block, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) this.block.invoke(obj);
        }
    }
}
