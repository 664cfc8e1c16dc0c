/*
 * A Kotlin function reference bound to a YLAuthViewModel; invoke calls onLoginClick on that
 * receiver and returns Unit, while the name and signature strings identify the bound method.
 */
package auth.ui;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

import kotlin.Unit;

public final class LoginClickReference extends FunctionReference implements Function0 {
    public LoginClickReference(YLAuthViewModel yLAuthViewModel) {
        super(0, yLAuthViewModel, YLAuthViewModel.class, "onLoginClick", "onLoginClick()V");
    }

    @Override
    public final Object invoke() {
        ((YLAuthViewModel) this.receiver).onLoginClick();
        return Unit.INSTANCE;
    }
}
