/*
 * Renders three stacked text elements inside a column-scoped text container, pairing each text
 * with the appearance and margin of the same index from the captured blueprint. Unless Compose can
 * skip the call, invoke emits three AtomText calls, from first to third. Each one fills the width,
 * wraps its height centred vertically, and is padded by its own margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Text content of a Card Item C: three text views.
 */
public final class CardItemCTextContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    /**
     * Holds the three texts with their appearances and margins. It is assigned once and only read
     * afterwards.
     */
    public final CardItemCViewBlueprint blueprint;

    public CardItemCTextContent(CardItemCViewBlueprint cardItemCBlueprint) {
        super(3);
        this.blueprint = cardItemCBlueprint;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope containerScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(containerScope, "$this$CardItemTextContainer");

        // The skip test reads only the bits under 0x51. For example, 0x10 masks to 0x10 and is
        // skipped if the composer permits, while 0x11 masks to 0x11 and all three texts are
        // emitted.
        if ((intValue & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier firstTextModifier = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);

            {
                CardItemCViewBlueprint cardItemCBlueprint = this.blueprint;
                // The calls run first, second, third, which is their top-to-bottom order in the
                // enclosing column. getText1 to getText3 are each matched with the margin and
                // appearance of the same number, so reordering one argument set mismatches the
                // styling.
                AtomTextKt.AtomText(ModifierExtKt.padding(firstTextModifier, cardItemCBlueprint.getTextView1Margin()), cardItemCBlueprint.getText1Appearance(), cardItemCBlueprint.getText1(), composer, 0, 0);
                AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.SizeKt.wrapContentHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), cardItemCBlueprint.getTextView2Margin()), cardItemCBlueprint.getText2Appearance(), cardItemCBlueprint.getText2(), composer, 0, 0);
                AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.SizeKt.wrapContentHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), cardItemCBlueprint.getTextView3Margin()), cardItemCBlueprint.getText3Appearance(), cardItemCBlueprint.getText3(), composer, 0, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
