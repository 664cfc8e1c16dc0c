/*
 * A Kotlin function reference bound to a YLAuthViewModel; invoking it calls onForgetClick on that
 * receiver and returns Unit, and the name and signature strings describe the bound method.
 */
package auth.ui;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

import kotlin.Unit;

public final class ForgetClickReference extends FunctionReference implements Function0 {
    public ForgetClickReference(YLAuthViewModel yLAuthViewModel) {
        super(0, yLAuthViewModel, YLAuthViewModel.class, "onForgetClick", "onForgetClick()V");
    }

    @Override
    public final Object invoke() {
        ((YLAuthViewModel) this.receiver).onForgetClick();
        return Unit.INSTANCE;
    }
}
