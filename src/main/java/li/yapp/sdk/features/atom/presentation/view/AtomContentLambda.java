/*
 * Composable body that draws a page's current blueprint. On each composition it reads the
 * blueprint from the shared state and passes it to BlueprintHost.render, along with a
 * BlueprintRenderLambda tied to the same fragment, which draws each blueprint. Because the state
 * is read inside invoke, the Compose runtime recomposes this body when the state gets a new value.
 */
package li.yapp.sdk.features.atom.presentation.view;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import kotlin.Unit;

import host.BlueprintHost;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AtomContentLambda extends Lambda implements Function2 {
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
        // The body is skipped only when the change flags masked with 11 equal 2 and the composer
        // allows skipping. Flags of 2 give 2 & 11 = 2 and skip, while flags of 3 give 3 and
        // render.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Composer.Companion companion = Composer.Companion;
            // The state value is read here rather than in the constructor, so each composition
            // renders the blueprint current at that moment.
            BlueprintHost.render(this.blueprintState.getValue(), null, null, null, ComposableLambdaKt.composableLambda(composer, -38233061, true, new BlueprintRenderLambda(this.fragment)), composer, 24576, 14);
        }
        return Unit.INSTANCE;
    }
}
