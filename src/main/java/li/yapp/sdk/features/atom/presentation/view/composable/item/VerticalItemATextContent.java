/*
 * Draws the single text of a vertical item, with its text, appearance and margin taken from the
 * captured blueprint. Unless Compose can skip the call, invoke emits one AtomText that fills the
 * available width and is then padded by the blueprint's margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Text content of a Vertical Item A: a single text view.
 */
public final class VerticalItemATextContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * Assigned once in the constructor and read whenever the text is composed.
     */
    public final VerticalItemAViewBlueprint blueprint;

    public VerticalItemATextContent(VerticalItemAViewBlueprint verticalItemABlueprint) {
        super(2);
        this.blueprint = verticalItemABlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();

        // Skipped only when the masked bits equal 2 and the composer permits it. For example, 2 &
        // 0xb = 2 skips, while 3 & 0xb = 3 draws the text.
        if ((intValue & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier textModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            VerticalItemAViewBlueprint verticalItemABlueprint = this.blueprint;
            // Only fillMaxWidth precedes the margin padding here, unlike the Text Item A layout.
            AtomTextKt.AtomText(ModifierExtKt.padding(textModifier, verticalItemABlueprint.getTextViewMargin()), verticalItemABlueprint.getTextAppearance(), verticalItemABlueprint.getText(), composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
