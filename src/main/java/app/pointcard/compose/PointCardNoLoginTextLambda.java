package app.pointcard.compose;

import cn.p_2;

import dn.m_2;

import app.codec.ug_2;

import h1.j_2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;

import om.r_2;

public final class PointCardNoLoginTextLambda extends m_2 implements p_2 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Message message;
    public final int changed;

    public PointCardNoLoginTextLambda(PointCardBlockViewBlueprint.Item.NoLogin.Message message, int changed) {
        super(2);
        // The message is held as given and handed to the text call each time invoke runs.
        this.message = message;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 composer = (j_2) composerValue;
        ((Number) changedValue).intValue();
        // The lowest bit is always set here, so 4 becomes 5, whatever the second argument was.
        int updateChangedFlags = ug_2.D(this.changed | 1);
        PointCardNoLoginKt._access$Text(this.message, composer, updateChangedFlags);
        return r_2.a;
    }
}
