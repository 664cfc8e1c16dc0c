/*
 * Adapts one Kotlin Function1 to the RxJava Consumer, Function and Predicate interfaces, so one
 * lambda can be handed to subscribe, map or filter. Each method invokes the wrapped function and,
 * where a result is needed, casts it.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.coupon.domain.YLCouponData;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class FunctionAdapter implements Consumer, Function, Predicate {
    // Tells which wrapped lambda accept() stands for
    public final int kind;

    public final Function1 function;

    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object object) {
        // Every branch makes the same call, so the value of kind does not change what accept does.
        switch (this.kind) {
            case 0: {
                function.invoke(object);
                break;
            }
            case 2: {
                function.invoke(object);
                return;
            }
            default: {
                function.invoke(object);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        // The cast means apply only works with functions that return YLCouponData; any other
        // result type throws ClassCastException.
        return (YLCouponData) function.invoke(object);
    }

    @Override
    public final boolean test(Object object) {
        // A null result throws NullPointerException when it is unboxed to boolean.
        return (Boolean) function.invoke(object);
    }
}
