package auth.ui;

import internal.FunctionReference;

import functions.Function0;

import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

import lang.UnitValue;

/**
 * Bound reference to the view model's onForgetClick, used as the forget button's click handler.
 */
public final class ForgetClickReference extends FunctionReference implements Function0 {
    public ForgetClickReference(YLAuthViewModel yLAuthViewModel) {
        super(0, yLAuthViewModel, YLAuthViewModel.class, "onForgetClick", "onForgetClick()V");
    }

    @Override
    public final Object invoke() {
        ((YLAuthViewModel) this.receiver).onForgetClick();
        return UnitValue.INSTANCE;
    }
}
