package li.yapp.sdk.features.atom.presentation.view.composable.block;

import cn.l_2;

import dn.m_2;

import h1.u1_2;

import om.r_2;

/**
 * Stores the video's visibility into the shared state that controls playback.
 */
public final class VideoActiveChangedLambda extends m_2 implements l_2 {
    public final u1_2<Boolean> $visibleState;

    public VideoActiveChangedLambda(u1_2<Boolean> visibleState) {
        super(1);
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return r_2.a;
    }

    public final void invoke(boolean active) {
        this.$visibleState.setValue(Boolean.valueOf(active));
    }
}
