package app.pointcard.compose;

import cn.p_2;

import dn.m_2;

import app.codec.ug_2;

import h1.j_2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;

import om.r_2;

public final class PointCardNoLoginPreviewLambda extends m_2 implements p_2 {
    public final int changed;

    public PointCardNoLoginPreviewLambda(int changed) {
        // The 2 passed up matches the two arguments that invoke takes.
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 composer = (j_2) composerValue;
        ((Number) changedValue).intValue();
        // Only the captured flags reach the preview, with bit 0 forced on, so 0 is passed as 1.
        PointCardNoLoginKt._access$Preview(composer, ug_2.D(this.changed | 1));
        return r_2.a;
    }
}
