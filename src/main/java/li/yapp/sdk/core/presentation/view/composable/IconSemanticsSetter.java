package li.yapp.sdk.core.presentation.view.composable;

import om.r_2;

import r2.b0_2;
import r2.v_2;
import r2.y_2;

public final class IconSemanticsSetter extends dn.m_2 implements cn.l_2 {
    public static final IconSemanticsSetter INSTANCE = new IconSemanticsSetter();

    public IconSemanticsSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        b0_2 receiver = (b0_2) obj;
        dn.k_2.f(receiver, "$this$semantics");
        kn.k_2<Object>[] properties = y_2.a;
        // Marks the node's semantics with the role-like value "icon" for accessibility.
        v_2.r.a(receiver, properties[11], "icon");
        return r_2.a;
    }
}
