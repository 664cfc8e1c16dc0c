/*
 * Renders one text element inside a column-scoped text container, taking its text, appearance and
 * margin from the captured blueprint. Compose calls invoke with the column scope, the composer and
 * a change mask. The body either skips the call or emits a single AtomText that fills the
 * container width and wraps its height, centred vertically.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Text content of a Card Item A: a single text view.
 */
public final class CardItemATextContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    /**
     * Set once in the constructor and read on every call that is not skipped.
     */
    public final CardItemAViewBlueprint blueprint;

    public CardItemATextContent(CardItemAViewBlueprint cardItemABlueprint) {
        super(3);
        this.blueprint = cardItemABlueprint;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope containerScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(containerScope, "$this$CardItemTextContainer");

        // Skips only when the masked flags equal 0x10 and the composer allows skipping. For
        // example, 0x10 & 0x51 = 0x10 skips, while 0x11 & 0x51 = 0x11 draws the text again.
        if ((intValue & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier baseModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Modifier textModifier = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(baseModifier, androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);

            AtomTextKt.AtomText(ModifierExtKt.padding(textModifier, this.blueprint.getTextViewMargin()), this.blueprint.getTextAppearance(), this.blueprint.getText(), composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
