package li.yapp.sdk.features.atom.presentation.view;

import functions.BiCallback;

import internal.Lambda;

import runtime.ComposerMarkers;
import runtime.Composer;
import runtime.State;
import runtime.MutableState;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import base.UnitValue;

import host.BlueprintHost;

import lambdas.ComposableLambdas;

/**
 * Compose root lambda that reads the current blueprint from state and hands it to the host with
 * the per-blueprint renderer.
 */
public final class AtomContentLambda extends Lambda implements BiCallback {
    public final State<ViewBlueprint> blueprintState;
    public final AtomFragment fragment;

    public AtomContentLambda(MutableState<ViewBlueprint> mutableState, AtomFragment atomFragment) {
        super(2);
        this.blueprintState = mutableState;
        this.fragment = atomFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With the masked flags (11) equal to 2 and skipping allowed, the content is unchanged and
        // recomposition is skipped.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposerMarkers.Companion companion = ComposerMarkers.Companion;
            // Reading the state value here ties recomposition of this group to blueprint changes.
            BlueprintHost.render(this.blueprintState.getValue(), null, null, null, ComposableLambdas.composableLambda(composer, -38233061, new BlueprintRenderLambda(this.fragment)), composer, 24576, 14);
        }
        return UnitValue.INSTANCE;
    }
}
