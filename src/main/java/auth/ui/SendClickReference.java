/*
 * A Kotlin function reference bound to a YLAuthViewModel; invoke calls onSendClick on that
 * receiver and returns Unit, and the name and signature strings identify the bound method.
 */
package auth.ui;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

import kotlin.Unit;

public final class SendClickReference extends FunctionReference implements Function0 {
    public SendClickReference(YLAuthViewModel yLAuthViewModel) {
        super(0, yLAuthViewModel, YLAuthViewModel.class, "onSendClick", "onSendClick()V");
    }

    @Override
    public final Object invoke() {
        ((YLAuthViewModel) this.receiver).onSendClick();
        return Unit.INSTANCE;
    }
}
