package app.renmevio;

import cn.q_2;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

import om.r_2;

/**
 * Forwards content size changes for one blueprint to the main space state, unpacking both packed
 * size values first.
 */
public final class ContentSizeChangedHandler extends dn.m_2 implements q_2 {
    public final MainSpaceState mainSpaceState;

    public ContentSizeChangedHandler(MainSpaceState mainSpaceState) {
        super(3);
        this.mainSpaceState = mainSpaceState;
    }

    @Override // cn.q_2
    public final Object invoke(Object keyArg, Object firstSize, Object secondSize) {
        ViewBlueprint viewBlueprint = (ViewBlueprint) keyArg;
        long packedValue = ((f3.i_2) firstSize).a;
        long packedValue2 = ((f3.i_2) secondSize).a;
        // The blueprint key must be non-null; a null key fails here before the state is touched.
        dn.k_2.f(viewBlueprint, "key");
        this.mainSpaceState.onContentSizeChanged$YappliSDK_release(viewBlueprint, f3.i_2.b(packedValue), f3.i_2.b(packedValue2));
        return r_2.a;
    }
}
