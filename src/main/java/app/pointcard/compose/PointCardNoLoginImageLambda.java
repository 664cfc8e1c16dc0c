package app.pointcard.compose;

import cn.p_2;

import dn.m_2;

import app.codec.ug_2;

import h1.j_2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import om.r_2;

public final class PointCardNoLoginImageLambda extends m_2 implements p_2 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Image image;
    public final AtomInterface atomInterface;
    public final int changed;

    /**
     * Both values are captured once here and passed unchanged to the image call on every
     * invocation.
     */
    public PointCardNoLoginImageLambda(PointCardBlockViewBlueprint.Item.NoLogin.Image image, AtomInterface atomInterface, int changed) {
        super(2);
        this.image = image;
        this.atomInterface = atomInterface;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 composer = (j_2) composerValue;
        ((Number) changedValue).intValue();
        // Setting the lowest bit of the captured flags before passing them on; for example, 6
        // becomes 7 and 7 stays 7.
        int updateChangedFlags = ug_2.D(this.changed | 1);
        PointCardNoLoginKt._access$Image(this.image, this.atomInterface, composer, updateChangedFlags);
        return r_2.a;
    }
}
