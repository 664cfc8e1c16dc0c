/*
 * Recompose-scope lambda that calls MainSpaceKt's MainSpaceContents again with the arguments
 * captured from an earlier call. Those arguments are the modifier, the state, the group
 * blueprints, the three renderers for groups, blocks and items, and the original changed and
 * default bitmasks. The only new input is the Composer supplied at invocation. Because every
 * argument besides the Composer is fixed at construction, a recomposition through this lambda
 * redraws with the same blueprints and renderers unless MainSpaceState itself has changed.
 */
package app.renmevio;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

public final class MainSpaceContentsWrapper extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Function4<BlockViewBlueprint, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, kotlin.Unit> blockContent;
    /**
     * The caller's original changed bitmask; each invocation sets bit 0 before adjusting it, e.g.
     * 6 becomes 7 and then goes through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged, so parameters that used their defaults in the first call keep using
     * them on every re-invocation.
     */
    public final int defaultFlags;
    /**
     * Each renderer takes a blueprint, a Modifier, the Composer and a changed int, matching what
     * MainSpaceContents expects.
     */
    public final Function4<GroupViewBlueprint, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, kotlin.Unit> groupContent;
    public final List<GroupViewBlueprint> groups;
    public final Function4<ItemViewBlueprint, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, kotlin.Unit> itemContent;
    public final androidx.compose.ui.Modifier modifier;
    public final MainSpaceState mainSpaceState;

    public MainSpaceContentsWrapper(androidx.compose.ui.Modifier modifier, MainSpaceState mainSpaceState, List<? extends GroupViewBlueprint> groups, Function4<? super GroupViewBlueprint, ? super androidx.compose.ui.Modifier, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> groupContent, Function4<? super BlockViewBlueprint, ? super androidx.compose.ui.Modifier, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> blockContent, Function4<? super ItemViewBlueprint, ? super androidx.compose.ui.Modifier, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> itemContent, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.mainSpaceState = mainSpaceState;
        this.groups = (List<GroupViewBlueprint>) groups;
        this.groupContent = (Function4<GroupViewBlueprint, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) groupContent;
        this.blockContent = (Function4<BlockViewBlueprint, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) blockContent;
        this.itemContent = (Function4<ItemViewBlueprint, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) itemContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changed).intValue();
        // Setting bit 0 of the changed mask makes the callee run instead of skipping;
        // updateChangedFlags then adjusts the per-parameter bits for a call made from a recompose
        // scope.
        MainSpaceKt._access$MainSpaceContents(this.modifier, this.mainSpaceState, this.groups, this.groupContent, this.blockContent, this.itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
