package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.appcompat.widget.c1_2;
import androidx.compose.ui.node.e_2$a;

import app.codec2.cb_2;

import h1.b3_2;
import h1.f0_2;
import h1.f0_2$b;
import h1.f2_2;

import l2.b0_2;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import n2.e_2$a_2$a;

/**
 * Composable body that stacks the blueprint's three texts in a column; each text gets its own
 * margin from the blueprint.
 */
public final class VerticalItemCTextContent extends dn.m_2 implements cn.p_2 {
    public final VerticalItemCViewBlueprint blueprint;

    public VerticalItemCTextContent(VerticalItemCViewBlueprint blueprint) {
        super(2);
        this.blueprint = blueprint;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        h1.j_2 composer = (h1.j_2) value;
        // Nothing changed and the composer may skip: reuse the previous output
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.s()) {
            composer.w();
        } else {
            f0_2$b typography = f0_2.a_5;
            androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_2.c;
            androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.g_2.q(androidx.compose.foundation.layout.g_2.d(companion));
            // The group opened here is closed by the last F() call at the end of this branch;
            // starts and ends must stay paired or the slot table desynchronises.
            composer.e(-483455358);
            b0_2 measurePolicy = w0.m_2.a(w0.b_2.c, t1.a_2.a_3.m, composer);
            composer.e(-1323940314);
            int compositeKeyHash = cb_2.o(composer);
            f2_2 compositionContext = composer.z();
            n2.e_2.T.getClass();
            e_2$a nodeConstructor = n2.e_2.a_2.b_4;
            o1.a_2 materializer = l2.q_2.b(modifier);
            // Creating a layout node needs a node applier; any other applier is rejected by
            // throwing before a node is inserted.
            if (!(composer.u() instanceof h1.d_2)) {
                cb_2.p();
                throw null;
            }
            composer.r();
            // Inserting builds a new node on first composition; otherwise the existing node is
            // reused.
            if (composer.k()) {
                composer.x(nodeConstructor);
            } else {
                composer.A();
            }
            be.a_2.p(composer, measurePolicy, n2.e_2.a_2.f_4);
            be.a_2.p(composer, compositionContext, n2.e_2.a_2.e_4);
            e_2$a_2$a setCompositeKeyHash = n2.e_2.a_2.i;
            // The key hash is written on insert, or when the stored value differs from the current
            // one.
            if (composer.k() || !dn.k_2.a(composer.f(), compositeKeyHash)) {
                c1_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(new b3_2(composer), composer, Integer.valueOf(0));
            composer.e(2058660585);
            VerticalItemCViewBlueprint blueprint = this.blueprint;
            // Text order here is the on-screen top-to-bottom order; each text is padded only by
            // its own margin.
            AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.g_2.d(companion), blueprint.getTextView1Margin()), blueprint.getText1Appearance(), blueprint.getText1(), composer, 0, 0);
            AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.g_2.d(companion), blueprint.getTextView2Margin()), blueprint.getText2Appearance(), blueprint.getText2(), composer, 0, 0);
            AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.g_2.d(companion), blueprint.getTextView3Margin()), blueprint.getText3Appearance(), blueprint.getText3(), composer, 0, 0);
            // Closes the groups opened above in reverse order; the node end comes between them.
            composer.F();
            composer.G();
            composer.F();
            composer.F();
        }
        return om.r_2.a;
    }
}
