package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.e_2;

import h1.f0_2;
import h1.f0_2$b;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Text content of a Vertical Item A: a single text view.
 */
public final class VerticalItemATextContent extends dn.m_2 implements cn.p_2 {

    public final VerticalItemAViewBlueprint blueprint;

    public VerticalItemATextContent(VerticalItemAViewBlueprint verticalItemABlueprint) {
        super(2);
        this.blueprint = verticalItemABlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h1.j_2 composer = (h1.j_2) composerArg;
        int intValue = ((Number) changedArg).intValue();

        // With the masked change bits equal to 2 and skipping allowed, the previous text output is
        // reused.
        if ((intValue & 0xb) == 2 && composer.s()) {
            composer.w();
        } else {
            f0_2$b composerState = f0_2.a_5;
            e_2 textModifier = androidx.compose.foundation.layout.g_2.d(e_2.a_2.c);
            VerticalItemAViewBlueprint verticalItemABlueprint = this.blueprint;
            // Only g_2.d precedes the margin padding here, unlike the Text Item A layout.
            AtomTextKt.AtomText(ModifierExtKt.padding(textModifier, verticalItemABlueprint.getTextViewMargin()), verticalItemABlueprint.getTextAppearance(), verticalItemABlueprint.getText(), composer, 0, 0);
        }
        return om.r_2.a;
    }
}
