/*
 * Adapts one Kotlin Function1 so it can be handed to RxJava either as a Consumer or as a Function.
 * accept passes each element to the function and drops whatever it returns. apply passes the
 * element through and returns the result as an ObservableSource, which is the shape a
 * flatMap-style operator expects.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;

import li.yapp.sdk.features.coupon.domain.YLCouponCell;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ConsumerFunctionAdapter implements Consumer, Function {
    /**
     * Read only by accept: 0 null-checks the function before invoking it, and any other value
     * invokes it directly. apply ignores this field.
     */
    public final int kind;
    public final Function1 function;

    public ConsumerFunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.function;
        switch (kind) {
            case 0:
                YLCouponCell.Companion companion = YLCouponCell.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        YLPDFFragment.Companion companion = YLPDFFragment.Companion;
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // A null element is rejected here by checkNotNullParameter, before the function ever runs.
        Intrinsics.checkNotNullParameter(obj, "p0");
        // The result is cast to ObservableSource, so a function returning another type fails here with
        // ClassCastException.
        return (ObservableSource) function1.invoke(obj);
    }
}
