/*
 * Adapts a Function1 to the RxJava Consumer interface, with the int kind fixed at construction
 * selecting the switch branch in accept. Every branch does the same work: a null check of the
 * wrapped function, then invoking it with the item. Branches 0, 1, 3 and the default first read a
 * different companion object, while branch 2 reads none.
 */
package functional;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.data.YLBigBangRepository;
import li.yapp.sdk.features.freelayout.YLBioViewModel;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;

/**
 * Wraps a Function1 as an io.reactivex.functions.Consumer consumer, dropping whatever the function returns.
 */
public final class ConsumerAdapter implements io.reactivex.functions.Consumer {

    public final Function1 block;
    /**
     * Any value other than 0 to 3, negatives included, takes the default branch.
     */
    public final int kind;

    public ConsumerAdapter(int i, Function1 function) {
        this.kind = i;
        this.block = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                YLBigBangRepository.Companion companion = YLBigBangRepository.Companion;
                // checkNotNullParameter throws when the function was passed in as null, so a null
                // function fails on the first accept, not at construction.
                Intrinsics.checkNotNullParameter(this.block, "$tmp0");
                this.block.invoke(obj);
                return;
            case 1:
                YLBioViewModel.Companion companion2 = YLBioViewModel.Companion;
                Intrinsics.checkNotNullParameter(this.block, "$tmp0");
                this.block.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.block, "$tmp0");
                this.block.invoke(obj);
                return;
            case 3:
                GPSCheckinFragment.Companion companion4 = GPSCheckinFragment.Companion;
                Intrinsics.checkNotNullParameter(this.block, "$tmp0");
                this.block.invoke(obj);
                return;
            default:
                YLCustomDetailFragment.Companion companion5 = YLCustomDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this.block, "$tmp0");
                this.block.invoke(obj);
                return;
        }
    }
}
