/*
 * Draws the single text of a text item, with its text, appearance and margin taken from the
 * captured blueprint. Unless Compose can skip the call, invoke emits one AtomText that fills the
 * available width, wraps its height centred vertically, and is padded by the margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Text content of a Text Item A: a single text view.
 */
public final class TextItemATextContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * Set at construction and read on each call that composes the text.
     */
    public final TextItemAViewBlueprint blueprint;

    public TextItemATextContent(TextItemAViewBlueprint textItemABlueprint) {
        super(2);
        this.blueprint = textItemABlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();

        // A change mask of 2 gives 2 & 0xb = 2 and is skipped if the composer permits. A mask of 3
        // gives 3, so the text is emitted again.
        if ((intValue & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier baseModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Modifier textModifier = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(baseModifier, androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);

            // The margin is applied as padding after both fillMaxWidth and wrapContentHeight, matching the Card A
            // text layout.
            AtomTextKt.AtomText(ModifierExtKt.padding(textModifier, this.blueprint.getTextViewMargin()), this.blueprint.getTextAppearance(), this.blueprint.getText(), composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
