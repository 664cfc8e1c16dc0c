/*
 * Adapts one Kotlin function to RxJava Function and Consumer. apply uses the variant: 0 casts the
 * function's result to CompletableSource and any other value casts it to SingleSource. accept
 * ignores the variant, always runs the function through the auth branch and drops the result.
 */
package app.splash;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleSource;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.freelayout.YLBioRemoteDataSource;

public final class CompanionFunctionAdapter implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final int variant;
    public final Function1 function;

    public CompanionFunctionAdapter(int i, Function1 function1) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object p0) {
        switch (this.variant) {
            case 0:
                return CompanionFunctionAdapter.applyForSplash(this.function, p0);
            default:
                return CompanionFunctionAdapter.applyForBio(this.function, p0);
        }
    }

    @Override
    public final void accept(Object p0) {
        CompanionFunctionAdapter.acceptForAuth(this.function, p0);
    }

    private static io.reactivex.CompletableSource applyForSplash(Function1 function1, Object obj) {
        YLSplashActivity.Companion companion = YLSplashActivity.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // p0 is null-checked before the function runs, so a null element fails in the adapter, not
        // inside the function.
        Intrinsics.checkNotNullParameter(obj, "p0");
        // A result that is not a CompletableSource throws ClassCastException here, before RxJava
        // receives it.
        return (io.reactivex.CompletableSource) function1.invoke(obj);
    }

    private static SingleSource applyForBio(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    private static void acceptForAuth(Function1 function1, Object obj) {
        YLAuthViewModel.Companion companion = YLAuthViewModel.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
