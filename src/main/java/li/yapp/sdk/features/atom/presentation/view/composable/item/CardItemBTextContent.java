package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.e_2;

import h1.f0_2;
import h1.f0_2$b;

import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Text content of a Card Item B: two text views.
 */
public final class CardItemBTextContent extends dn.m_2 implements cn.q_2 {

    public final CardItemBViewBlueprint blueprint;

    public CardItemBTextContent(CardItemBViewBlueprint cardItemBBlueprint) {
        super(3);
        this.blueprint = cardItemBBlueprint;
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

            CardItemBViewBlueprint cardItemBBlueprint = this.blueprint;
            // The two texts are emitted in this order, first above second; each gets its own
            // margin and appearance.
            AtomTextKt.AtomText(ModifierExtKt.padding(firstTextModifier, cardItemBBlueprint.getTextView1Margin()), cardItemBBlueprint.getText1Appearance(), cardItemBBlueprint.getText1(), composer, 0, 0);
            // A fresh modifier chain is built for the second text so its padding never stacks onto
            // the first one's.
            AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.g_2.q(androidx.compose.foundation.layout.g_2.d(companion)), cardItemBBlueprint.getTextView2Margin()), cardItemBBlueprint.getText2Appearance(), cardItemBBlueprint.getText2(), composer, 0, 0);
        }
        return om.r_2.a;
    }
}
