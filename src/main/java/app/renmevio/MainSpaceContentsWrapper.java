package app.renmevio;

import cn.p_2;
import cn.r_2;

import app.codec.ug_2;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

/**
 * Restart lambda that re-invokes the main space contents with the same arguments when its scope
 * recomposes.
 */
public final class MainSpaceContentsWrapper extends dn.m_2 implements p_2 {
    public final r_2<BlockViewBlueprint, androidx.compose.ui.Modifier, h1.j_2, Integer, om.r_2> blockContent;
    public final int changedFlags;
    public final int defaultFlags;
    public final r_2<GroupViewBlueprint, androidx.compose.ui.Modifier, h1.j_2, Integer, om.r_2> groupContent;
    public final List<GroupViewBlueprint> groups;
    public final r_2<ItemViewBlueprint, androidx.compose.ui.Modifier, h1.j_2, Integer, om.r_2> itemContent;
    public final androidx.compose.ui.Modifier modifier;
    public final MainSpaceState mainSpaceState;

    public MainSpaceContentsWrapper(androidx.compose.ui.Modifier modifier, MainSpaceState mainSpaceState, List<? extends GroupViewBlueprint> groups, r_2<? super GroupViewBlueprint, ? super androidx.compose.ui.Modifier, ? super h1.j_2, ? super Integer, om.r_2> groupContent, r_2<? super BlockViewBlueprint, ? super androidx.compose.ui.Modifier, ? super h1.j_2, ? super Integer, om.r_2> blockContent, r_2<? super ItemViewBlueprint, ? super androidx.compose.ui.Modifier, ? super h1.j_2, ? super Integer, om.r_2> itemContent, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.mainSpaceState = mainSpaceState;
        this.groups = (List<GroupViewBlueprint>) groups;
        this.groupContent = (r_2<GroupViewBlueprint, androidx.compose.ui.Modifier, h1.j_2, Integer, om.r_2>) groupContent;
        this.blockContent = (r_2<BlockViewBlueprint, androidx.compose.ui.Modifier, h1.j_2, Integer, om.r_2>) blockContent;
        this.itemContent = (r_2<ItemViewBlueprint, androidx.compose.ui.Modifier, h1.j_2, Integer, om.r_2>) itemContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // cn.p_2
    public final Object invoke(Object composerArg, Object changed) {
        h1.j_2 composer = (h1.j_2) composerArg;
        ((Number) changed).intValue();
        // The low bit is forced on in the changed flags so the restarted call always treats its
        // arguments as forced rather than reusing skip state; default flags pass through
        // untouched.
        MainSpaceKt._access$MainSpaceContents(this.modifier, this.mainSpaceState, this.groups, this.groupContent, this.blockContent, this.itemContent, composer, ug_2.D(this.changedFlags | 1), this.defaultFlags);
        return om.r_2.a;
    }
}
