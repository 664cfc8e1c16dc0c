package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.e_2;

import h1.f0_2;
import h1.f0_2$b;

import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Text content of a Text Item A: a single text view.
 */
public final class TextItemATextContent extends dn.m_2 implements cn.p_2 {

    public final TextItemAViewBlueprint blueprint;

    public TextItemATextContent(TextItemAViewBlueprint textItemABlueprint) {
        super(2);
        this.blueprint = textItemABlueprint;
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
            e_2 baseModifier = androidx.compose.foundation.layout.g_2.d(e_2.a_2.c);
            e_2 textModifier = androidx.compose.foundation.layout.g_2.q(baseModifier);

            // The margin is applied as padding after both g_2.d and g_2.q, matching the Card A
            // text layout.
            AtomTextKt.AtomText(ModifierExtKt.padding(textModifier, this.blueprint.getTextViewMargin()), this.blueprint.getTextAppearance(), this.blueprint.getText(), composer, 0, 0);
        }
        return om.r_2.a;
    }
}
