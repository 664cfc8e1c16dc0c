package li.yapp.sdk.core.presentation.view.composable;

import om.r_2;

public final class EmptyUnitAction extends dn.m_2 implements cn.a_2 {
    public static final EmptyUnitAction INSTANCE = new EmptyUnitAction();

    public EmptyUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns Unit without side effects; used where a callback is required but no action is
        // wanted.
        return r_2.a;
    }
}
