package li.yapp.sdk.features.atom.presentation.view.composable.element;

import androidx.compose.foundation.layout.g_2;
import androidx.compose.ui.e_2;

import cn.l_2;

import dn.k_2;
import dn.m_2;

/**
 * Tests whether a modifier element equals the layout modifier built by g_2.s.
 */
public final class ModifierEqualityPredicate extends m_2 implements l_2 {

    public static final ModifierEqualityPredicate INSTANCE = new ModifierEqualityPredicate();

    public ModifierEqualityPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        e_2.b_2 it = (e_2.b_2) value;
        // Fails fast when the element passed in is null.
        k_2.f(it, "it");
        // True only for an element equal to the one g_2.s builds from the empty modifier; any
        // other element gives false.
        return k_2.a(it, g_2.s(e_2.a_2.c));
    }
}
