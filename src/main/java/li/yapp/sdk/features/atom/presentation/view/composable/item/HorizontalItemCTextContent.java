package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.appcompat.widget.c1_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.node.e_2$a;

import app.codec2.cb_2;

import h1.b3_2;
import h1.f0_2;
import h1.f0_2$b;
import h1.f2_2;

import l2.b0_2;

import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import n2.e_2$a_2$a;

/**
 * Text content of a Horizontal Item C: three text views.
 */
public final class HorizontalItemCTextContent extends dn.m_2 implements cn.p_2 {

    public final HorizontalItemCViewBlueprint blueprint;

    public HorizontalItemCTextContent(HorizontalItemCViewBlueprint horizontalItemCBlueprint) {
        super(2);
        this.blueprint = horizontalItemCBlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h1.j_2 composer = (h1.j_2) composerArg;
        int intValue = ((Number) changedArg).intValue();

        // With the masked change bits equal to 2 and skipping allowed, the whole column is
        // skipped.
        if ((intValue & 0xb) == 2 && composer.s()) {
            composer.w();
        } else {
            f0_2$b composerState = f0_2.a_5;
            e_2.a_2 companion = e_2.a_2.c;
            e_2 columnModifier = androidx.compose.foundation.layout.g_2.d(companion);
            // Inlined layout node that hosts the text views
            composer.e(-483455358);
            b0_2 measurePolicy = w0.m_2.a(w0.b_2.c, t1.a_2.a_3.m, composer);
            composer.e(-1323940314);
            int keyHash = cb_2.o(composer);
            f2_2 localMap = composer.z();
            n2.e_2.T.getClass();
            e_2$a nodeFactory = n2.e_2.a_2.b_4;
            o1.a_2 layoutContent = l2.q_2.b(columnModifier);

            // The node can only be emitted into an applier of type h1.d_2; otherwise this throws
            // instead of emitting.
            if (!(composer.u() instanceof h1.d_2)) {
                cb_2.p();
                throw null;
            }

            composer.r();

            // A new node is created while inserting; on recomposition the existing node is reused
            // instead.
            if (composer.k()) {
                composer.x(nodeFactory);
            } else {
                composer.A();
            }

            be.a_2.p(composer, measurePolicy, n2.e_2.a_2.f_4);
            be.a_2.p(composer, localMap, n2.e_2.a_2.e_4);
            e_2$a_2$a setKeyHash = n2.e_2.a_2.i;

            // The key hash is written only on insertion or when it differs from the stored one,
            // avoiding needless updates.
            if (composer.k() || !dn.k_2.a(composer.f(), keyHash)) {
                c1_2.j(keyHash, composer, keyHash, setKeyHash);
            }

            {
                layoutContent.invoke(new b3_2(composer), composer, Integer.valueOf(0));
                composer.e(2058660585);
                {
                    e_2 firstTextModifier = androidx.compose.foundation.layout.g_2.d(companion);
                    HorizontalItemCViewBlueprint horizontalItemCBlueprint = this.blueprint;
                    // Three texts are stacked in order, each with a separate modifier chain so
                    // margins stay independent.
                    AtomTextKt.AtomText(ModifierExtKt.padding(firstTextModifier, horizontalItemCBlueprint.getTextView1Margin()), horizontalItemCBlueprint.getText1Appearance(), horizontalItemCBlueprint.getText1(), composer, 0, 0);
                    AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.g_2.d(companion), horizontalItemCBlueprint.getTextView2Margin()), horizontalItemCBlueprint.getText2Appearance(), horizontalItemCBlueprint.getText2(), composer, 0, 0);
                    AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.g_2.d(companion), horizontalItemCBlueprint.getTextView3Margin()), horizontalItemCBlueprint.getText3Appearance(), horizontalItemCBlueprint.getText3(), composer, 0, 0);
                }
                // Closes, in reverse order, the groups opened above; adding or removing a group
                // requires changing these calls to match.
                composer.F();
                composer.G();
                composer.F();
                composer.F();
            }
        }
        return om.r_2.a;
    }
}
