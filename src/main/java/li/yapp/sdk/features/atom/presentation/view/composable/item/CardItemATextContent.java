package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.e_2;

import h1.f0_2;
import h1.f0_2$b;

import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Text content of a Card Item A: a single text view.
 */
public final class CardItemATextContent extends dn.m_2 implements cn.q_2 {

    public final CardItemAViewBlueprint blueprint;

    public CardItemATextContent(CardItemAViewBlueprint cardItemABlueprint) {
        super(3);
        this.blueprint = cardItemABlueprint;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        w0.o_2 containerScope = (w0.o_2) scopeArg;
        h1.j_2 composer = (h1.j_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The receiver must be the container scope; a null scope fails here before anything is
        // drawn.
        dn.k_2.f(containerScope, "$this$CardItemTextContainer");

        // When no argument changed (masked bits give 0x10) and the composer allows skipping, the
        // previous output is kept and nothing is re-emitted.
        if ((intValue & 0x51) == 0x10 && composer.s()) {
            composer.w();
        } else {
            f0_2$b composerState = f0_2.a_5;
            e_2 baseModifier = androidx.compose.foundation.layout.g_2.d(e_2.a_2.c);
            e_2 textModifier = androidx.compose.foundation.layout.g_2.q(baseModifier);

            // The blueprint margin is applied as padding after the two layout modifiers, so it
            // sits inside the space they define.
            AtomTextKt.AtomText(ModifierExtKt.padding(textModifier, this.blueprint.getTextViewMargin()), this.blueprint.getTextAppearance(), this.blueprint.getText(), composer, 0, 0);
        }
        return om.r_2.a;
    }
}
