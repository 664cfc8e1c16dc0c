/*
 * Adapts one Kotlin function to RxJava Consumer, Function and Predicate. Only accept reads the
 * variant: 0 picks the application branch and any other value picks the book detail branch. apply
 * always casts the result to SingleSource, and test always reads it as a Boolean.
 */
package app.splash;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleSource;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource;

public final class ConsumerFunctionAdapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, io.reactivex.functions.Predicate {
    public final int variant;
    public final Function1 function;

    public ConsumerFunctionAdapter(int i, Function1 function1) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object p0) {
        switch (this.variant) {
            case 0:
                ConsumerFunctionAdapter.acceptForApplication(this.function, p0);
                return;
            default:
                ConsumerFunctionAdapter.acceptForBookDetail(this.function, p0);
                return;
        }
    }

    @Override
    public final Object apply(Object p0) {
        return ConsumerFunctionAdapter.applyForShop(this.function, p0);
    }

    @Override
    public final boolean test(Object p0) {
        return ConsumerFunctionAdapter.testWithFunction(this.function, p0);
    }

    private static void acceptForApplication(Function1 function1, Object obj) {
        BaseApplication.Companion companion = BaseApplication.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // accept invokes the function only for its side effect and drops the return value. Unlike
        // apply and test, it makes no null check on the element.
        function1.invoke(obj);
    }

    private static void acceptForBookDetail(Function1 function1, Object obj) {
        YLBookDetailFragment.Companion companion = YLBookDetailFragment.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static SingleSource applyForShop(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The element is null-checked before the call, and a result that is not a SingleSource
        // throws ClassCastException.
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    private static boolean testWithFunction(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        // A null result from the function throws NullPointerException when unboxed, and a
        // non-Boolean result throws ClassCastException.
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
