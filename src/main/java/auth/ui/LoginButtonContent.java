/*
 * A Compose content lambda that draws the full-width login button. It observes the view model's
 * login button text color and button color LiveData as Compose state, so a change to either
 * redraws the button, and its click calls onLoginClick.
 */
package auth.ui;

import androidx.compose.ui.Modifier;

import app.codec2.CommonHelpers;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

import kotlin.Unit;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * The lambda is invoked with a Composer and change flags, and it returns Unit.
 */
public final class LoginButtonContent extends Lambda implements Function2 {
    public final YLAuthViewModel viewModel;
    public final String label;

    public LoginButtonContent(String str, YLAuthViewModel yLAuthViewModel) {
        super(2);
        this.viewModel = yLAuthViewModel;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // nothing changed and the composer may skip this group
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            State rememberLiveDataState = CommonHelpers.rememberLiveDataState(this.viewModel.getLoginButtonTextColor(), composer);
            State rememberLiveDataState2 = CommonHelpers.rememberLiveDataState(this.viewModel.getLoginButtonColor(), composer);
            Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            String str = this.label;
            Number number = (Integer) rememberLiveDataState.getValue();
            Color color = null;
            // Each observed value is an ARGB int converted to a Compose Color. While a LiveData
            // holds null, the matching argument stays null, so the text color and the button color
            // can each be missing independently.
            Color color2 = number != null ? new Color(ColorKt.Color(number.intValue())) : null;
            number = (Integer) rememberLiveDataState2.getValue();
            if (number != null) {
                color = new Color(ColorKt.Color(number.intValue()));
            }
            // The text color goes in the third argument and the button color in the seventh. A new
            // LoginClickReference bound to the same view model is created each time the button is
            // drawn.
            BasicTextButtonKt.LargeTextButton_QG9pRTs(modifier, str, color2, false, null, null, color, null, 0.0f, 0L, null, new LoginClickReference(this.viewModel), composer, 6, 0, 1976);
        }
        return Unit.INSTANCE;
    }
}
