/*
 * Acts as an RxJava mapping function whose result type depends on the kind fixed at construction.
 * apply null-checks the wrapped function and the item, invokes the function, and casts its return
 * value. Kind 0 casts to YLBigBangJSON, kind 1 to YLBioData, and any other kind to
 * YLShopDetailData, each after reading its own companion object.
 */
package functional;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.data.YLBigBangRepository;
import li.yapp.sdk.features.freelayout.YLBioUseCase;
import li.yapp.sdk.features.freelayout.data.YLBioData;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase;
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON;

/**
 * Wraps a Function1 as an io.reactivex.functions.Function and casts its result to the type chosen by kind.
 */
public final class MappedFunction implements io.reactivex.functions.Function {

    public final Function1 block;
    // selects which result type the wrapped function's value is cast to
    public final int kind;

    public MappedFunction(int i, Function1 function) {
        this.kind = i;
        this.block = function;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                YLBigBangRepository.Companion companion = YLBigBangRepository.Companion;
                Intrinsics.checkNotNullParameter(this.block, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                // A function that returns another type fails here with ClassCastException, so kind
                // must match what the wrapped function produces.
                return (YLBigBangJSON) this.block.invoke(obj);
            case 1:
                YLBioUseCase.Companion companion2 = YLBioUseCase.Companion;
                Intrinsics.checkNotNullParameter(this.block, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (YLBioData) this.block.invoke(obj);
            // The default covers kind 2 and every other value, negatives included.
            default:
                YLShopUseCase.Companion companion3 = YLShopUseCase.Companion;
                Intrinsics.checkNotNullParameter(this.block, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (YLShopDetailData) this.block.invoke(obj);
        }
    }
}
