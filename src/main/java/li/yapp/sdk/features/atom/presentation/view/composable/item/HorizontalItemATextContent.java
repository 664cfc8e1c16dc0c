/*
 * Draws the single text of a horizontal item, with its text, appearance and margin taken from the
 * captured blueprint. Unless Compose can skip the call, invoke emits one AtomText that fills the
 * available width and is padded by the blueprint's margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Text content of a Horizontal Item A: a single text view.
 */
public final class HorizontalItemATextContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * Assigned once at construction and read each time the text is composed.
     */
    public final HorizontalItemAViewBlueprint blueprint;

    public HorizontalItemATextContent(HorizontalItemAViewBlueprint horizontalItemABlueprint) {
        super(2);
        this.blueprint = horizontalItemABlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();

        // The call is skipped only for masks whose bits under 0xb equal 2 while the composer
        // permits skipping. For example, 2 skips, but 3 & 0xb = 3 draws the text again.
        if ((intValue & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier textModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            HorizontalItemAViewBlueprint horizontalItemABlueprint = this.blueprint;
            // Unlike the card variants, only fillMaxWidth is applied here before the margin padding.
            AtomTextKt.AtomText(ModifierExtKt.padding(textModifier, horizontalItemABlueprint.getTextViewMargin()), horizontalItemABlueprint.getTextAppearance(), horizontalItemABlueprint.getText(), composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
