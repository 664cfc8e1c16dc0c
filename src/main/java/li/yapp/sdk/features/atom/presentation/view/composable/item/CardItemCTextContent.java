package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.e_2;

import h1.f0_2;
import h1.f0_2$b;

import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Text content of a Card Item C: three text views.
 */
public final class CardItemCTextContent extends dn.m_2 implements cn.q_2 {

    public final CardItemCViewBlueprint blueprint;

    public CardItemCTextContent(CardItemCViewBlueprint cardItemCBlueprint) {
        super(3);
        this.blueprint = cardItemCBlueprint;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        w0.o_2 containerScope = (w0.o_2) scopeArg;
        h1.j_2 composer = (h1.j_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        dn.k_2.f(containerScope, "$this$CardItemTextContainer");

        // Skips recomposition only when the masked change bits equal 0x10 and the composer reports
        // it can skip.
        if ((intValue & 0x51) == 0x10 && composer.s()) {
            composer.w();
        } else {
            f0_2$b composerState = f0_2.a_5;
            e_2.a_2 companion = e_2.a_2.c;
            e_2 firstTextModifier = androidx.compose.foundation.layout.g_2.q(androidx.compose.foundation.layout.g_2.d(companion));

            {
                CardItemCViewBlueprint cardItemCBlueprint = this.blueprint;
                // Three texts follow in order, each on its own modifier chain, so margins never
                // accumulate between them.
                AtomTextKt.AtomText(ModifierExtKt.padding(firstTextModifier, cardItemCBlueprint.getTextView1Margin()), cardItemCBlueprint.getText1Appearance(), cardItemCBlueprint.getText1(), composer, 0, 0);
                AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.g_2.q(androidx.compose.foundation.layout.g_2.d(companion)), cardItemCBlueprint.getTextView2Margin()), cardItemCBlueprint.getText2Appearance(), cardItemCBlueprint.getText2(), composer, 0, 0);
                AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.g_2.q(androidx.compose.foundation.layout.g_2.d(companion)), cardItemCBlueprint.getTextView3Margin()), cardItemCBlueprint.getText3Appearance(), cardItemCBlueprint.getText3(), composer, 0, 0);
            }
        }
        return om.r_2.a;
    }
}
