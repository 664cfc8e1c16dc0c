package app.splash;

import cn.Function1;

import dn.Intrinsics;

import hl.j_2;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.freelayout.YLBioRemoteDataSource;

/**
 * Variant chooses the apply path: 0 is splash, any other value is bio; accept ignores it.
 */
public final class CompanionFunctionAdapter implements ll.d_2, ll.c_2 {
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

    /**
     * The result is cast to the type the caller expects; a function returning another type fails
     * with ClassCastException.
     */
    private static hl.d_2 applyForSplash(Function1 function1, Object obj) {
        YLSplashActivity.Companion companion = YLSplashActivity.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // A null input is rejected before the function runs.
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (hl.d_2) function1.invoke(obj);
    }

    private static j_2 applyForBio(Function1 function1, Object obj) {
        YLBioRemoteDataSource.Companion companion = YLBioRemoteDataSource.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (j_2) function1.invoke(obj);
    }

    /**
     * Accept lets a null argument through to the function.
     */
    private static void acceptForAuth(Function1 function1, Object obj) {
        YLAuthViewModel.Companion companion = YLAuthViewModel.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
