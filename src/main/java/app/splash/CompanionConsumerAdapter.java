/*
 * Adapts one Kotlin function to both RxJava Consumer and Function, with an int variant choosing
 * the branch each call takes. accept runs the function and drops its result; apply runs it and
 * casts the result to that branch's type. The two methods test different variant values, so one
 * instance can take different branches for accept and apply.
 */
package app.splash;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.core.data.YLBigBangRepository;
import li.yapp.sdk.features.freelayout.YLBioViewModel;
import li.yapp.sdk.features.shop.domain.entity.YLShopData;
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase;

public final class CompanionConsumerAdapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    public final int variant;
    public final Function1 function;

    public CompanionConsumerAdapter(int i, Function1 function1) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object p0) {
        // Variant 0 takes the splash branch, and every other value, not only 1, takes the bio
        // branch. Both branches just invoke the function.
        switch (this.variant) {
            case 0:
                CompanionConsumerAdapter.acceptForSplash(this.function, p0);
                return;
            default:
                CompanionConsumerAdapter.acceptForBio(this.function, p0);
                return;
        }
    }

    @Override
    public final Object apply(Object p0) {
        int i = this.variant;
        Function1 function1 = this.function;
        // Here variant 1 casts the result to ObservableSource, and every other value, 0 included,
        // casts it to YLShopData. A result of another type throws ClassCastException.
        switch (i) {
            case 1:
                YLBigBangRepository.Companion companion = YLBigBangRepository.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (ObservableSource) function1.invoke(p0);
            default:
                YLShopUseCase.Companion companion2 = YLShopUseCase.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                Intrinsics.checkNotNullParameter(p0, "p0");
                return (YLShopData) function1.invoke(p0);
        }
    }

    private static void acceptForSplash(Function1 function1, Object obj) {
        YLSplashActivity.Companion companion = YLSplashActivity.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static void acceptForBio(Function1 function1, Object obj) {
        YLBioViewModel.Companion companion = YLBioViewModel.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
