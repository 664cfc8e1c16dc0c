/*
 * A Compose content lambda that draws the full-width send button with 16 of top padding. It
 * observes three view model LiveData values as Compose state (the send-enabled flag, the text
 * color and the button color), so a change to any of them redraws the button, and its click calls
 * onSendClick.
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

public final class SendButtonContent extends Lambda implements Function2 {
    public final YLAuthViewModel viewModel;
    public final String label;

    /**
     * The constructor takes the label first and the view model second, then stores them in the
     * fields in the opposite order.
     */
    public SendButtonContent(String str, YLAuthViewModel yLAuthViewModel) {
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
            State rememberLiveDataState = CommonHelpers.rememberLiveDataState(this.viewModel.getSendEnabled(), composer);
            State rememberLiveDataState2 = CommonHelpers.rememberLiveDataState(this.viewModel.getSendButtonTextColor(), composer);
            State rememberLiveDataState3 = CommonHelpers.rememberLiveDataState(this.viewModel.getSendButtonColor(), composer);
            Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(fullWidth, 0.0f, 16, 0.0f, 0.0f);
            String str = this.label;
            Boolean bool = (Boolean) rememberLiveDataState.getValue();
            Color color = null;
            // A null enabled value counts as false, so the flag passed to the button stays false
            // until the LiveData holds true.
            boolean booleanValue = bool != null ? bool.booleanValue() : false;
            Number number = (Integer) rememberLiveDataState2.getValue();
            // Colors arrive as ARGB ints and are converted to Compose Color. A null int leaves
            // that color argument null, separately for the text and the button.
            Color color2 = number != null ? new Color(ColorKt.Color(number.intValue())) : null;
            number = (Integer) rememberLiveDataState3.getValue();
            if (number != null) {
                color = new Color(ColorKt.Color(number.intValue()));
            }
            // The enabled flag is the fourth argument. A new SendClickReference bound to the same
            // view model is built each time the button is drawn.
            BasicTextButtonKt.LargeTextButton_QG9pRTs(modifier, str, color2, booleanValue, null, null, color, null, 0.0f, 0L, null, new SendClickReference(this.viewModel), composer, 6, 0, 1968);
        }
        return Unit.INSTANCE;
    }
}
