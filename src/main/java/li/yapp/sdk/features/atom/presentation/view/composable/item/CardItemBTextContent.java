/*
 * Renders two stacked text elements inside a column-scoped text container, drawing each text,
 * appearance and margin from the captured blueprint. When the call is not skipped, invoke emits
 * two AtomText calls in a fixed order. Each call fills the container width, wraps its height
 * centred vertically, and is padded by its own margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.Modifier;

import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Text content of a Card Item B: two text views.
 */
public final class CardItemBTextContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    /**
     * Supplies both text slots. It is fixed at construction and read on each call that composes.
     */
    public final CardItemBViewBlueprint blueprint;

    public CardItemBTextContent(CardItemBViewBlueprint cardItemBBlueprint) {
        super(3);
        this.blueprint = cardItemBBlueprint;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope containerScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(containerScope, "$this$CardItemTextContainer");

        // Uses the same skip rule as the other column-scoped contents. A mask of 0x10 gives 0x10 &
        // 0x51 = 0x10, which skips when the composer allows it. A mask of 0x11 gives 0x11, which
        // draws both texts again.
        if ((intValue & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier firstTextModifier = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);

            CardItemBViewBlueprint cardItemBBlueprint = this.blueprint;
            // The order of these two calls sets their top-to-bottom order in the column. Each text
            // builds its own modifier chain, so the first margin never shifts the second text.
            AtomTextKt.AtomText(ModifierExtKt.padding(firstTextModifier, cardItemBBlueprint.getTextView1Margin()), cardItemBBlueprint.getText1Appearance(), cardItemBBlueprint.getText1(), composer, 0, 0);
            AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.SizeKt.wrapContentHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), cardItemBBlueprint.getTextView2Margin()), cardItemBBlueprint.getText2Appearance(), cardItemBBlueprint.getText2(), composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
