/*
 * A Compose content lambda that draws a small full-width text button with the given label and 16
 * of top padding. Clicking the button calls onForgetClick on the view model.
 */
package auth.ui;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

import kotlin.Unit;

import androidx.compose.ui.graphics.Color;

import text.TextAttribute;

public final class ForgetButtonContent extends Lambda implements Function2 {
    public final String label;
    public final YLAuthViewModel viewModel;

    public ForgetButtonContent(String str, YLAuthViewModel yLAuthViewModel) {
        // The arity of 2 matches invoke's two arguments, which are the Composer and the change
        // flags.
        super(2);
        this.label = str;
        this.viewModel = yLAuthViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // nothing changed and the composer may skip this group
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // A new ForgetClickReference bound to the same view model is built each time this
            // branch runs.
            BasicTextButtonKt.SmallTextButton_QG9pRTs(androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 16, 0.0f, 0.0f), this.label, new Color(Color.f), false, null, null, null, null, 0.0f, 0L, TextAttribute.DEFAULT, new ForgetClickReference(this.viewModel), composer, 390, 6, 1016);
        }
        // Unit is returned both when the button is drawn and when the group is skipped.
        return Unit.INSTANCE;
    }
}
