/*
 * Composable content lambda that builds the main space's lazy layout. It chains the caller's
 * modifier with the state's required modifier, adds overscroll, and makes the result vertically
 * scrollable through MainSpaceState with a remembered fling behavior. It then attaches a
 * remembered global-position callback built on a shared Rect state and emits a LazyLayout.
 * Measurement goes to a LazySpaceLayoutBuilder made from the blueprints, the same MainSpaceState
 * and a Density, so scrolling and measuring act on one state object.
 */
package app.renmevio;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.RenmeVioItemProvider;
import li.yapp.sdk.features.atom.presentation.view.composable.space.LazySpaceLayoutBuilder;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

import kotlin.Unit;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;

import androidx.compose.animation.core.DecayAnimationSpec;

import androidx.compose.foundation.OverscrollEffect;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;

public final class MainSpaceContentsLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final List<ViewBlueprint> blueprints;
    /**
     * Used twice: as the overscroll modifier's effect and as the overscroll effect given to
     * scrollable.
     */
    public final OverscrollEffect scrollState;
    /**
     * Handed to ContainerLayoutCallback, which is created once and kept in a remembered slot.
     */
    public final MutableState<androidx.compose.ui.geometry.Rect> densityState;
    public final State<RenmeVioItemProvider> itemProviderState;
    public final androidx.compose.ui.Modifier modifier;
    public final MainSpaceState mainSpaceState;
    /**
     * Density passed to LazySpaceLayoutBuilder for measuring items.
     */
    public final androidx.compose.ui.unit.Density measureConstraints;

    public MainSpaceContentsLambda(androidx.compose.ui.Modifier modifier, MainSpaceState mainSpaceState, OverscrollEffect scrollState, MutableState<androidx.compose.ui.geometry.Rect> densityState, State<RenmeVioItemProvider> itemProviderState, List<? extends ViewBlueprint> blueprints, androidx.compose.ui.unit.Density measureConstraints) {
        super(2);
        this.modifier = modifier;
        this.mainSpaceState = mainSpaceState;
        this.scrollState = scrollState;
        this.densityState = densityState;
        this.itemProviderState = itemProviderState;
        this.blueprints = (List<ViewBlueprint>) blueprints;
        this.measureConstraints = measureConstraints;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skip the body when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            // Reached only when changed & 11 equals 2; e.g. changed 2 gives 2 and skips, while
            // changed 3 or 10 give 3 or 10 and run the full body.
            composer.skipToGroupEnd();
        } else {
            MainSpaceState state = this.mainSpaceState;
            androidx.compose.ui.Modifier requiredModifier = state.getRequiredModifier$YappliSDK_release();
            // Modifier order matters: overscroll wraps the combined caller and required modifiers,
            // and scrollable is layered on top of that result.
            androidx.compose.ui.Modifier baseModifier = androidx.compose.foundation.OverscrollKt.overscroll(this.modifier.then(requiredModifier), this.scrollState);
            MainSpaceState scrollableState = this.mainSpaceState;
            Orientation orientation = Orientation.Vertical;
            OverscrollEffect overscroll = this.scrollState;
            // Every replaceable group opened here is closed by a matching end call; adding or
            // removing a remembered value without keeping that pairing would desync the slot
            // table.
            composer.startReplaceableGroup(1107739818);
            // The spline decay is remembered inside the outer group, and its identity decides
            // below whether the fling behavior is rebuilt.
            DecayAnimationSpec decay = SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composer, 0);
            composer.startReplaceableGroup(1157296644);
            boolean decayChanged = composer.changed(decay);
            Object cachedFling = composer.rememberedValue();
            // Compose's sentinel for a slot never written yet; it is reused below for the callback
            // slot.
            Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Remembered fling behavior, rebuilt when the decay changes
            if (decayChanged || cachedFling == emptySlot) {
                cachedFling = new androidx.compose.foundation.gestures.DefaultFlingBehavior(decay, androidx.compose.foundation.gestures.ScrollableKt.getDefaultScrollMotionDurationScale());
                composer.updateRememberedValue(cachedFling);
            }
            composer.endReplaceableGroup();
            androidx.compose.foundation.gestures.DefaultFlingBehavior flingBehavior = (androidx.compose.foundation.gestures.DefaultFlingBehavior) cachedFling;
            composer.endReplaceableGroup();
            // MainSpaceState serves as the ScrollableState, so drag and fling deltas go to it;
            // scrolling is enabled and not reversed.
            androidx.compose.ui.Modifier scrollableModifier = androidx.compose.foundation.gestures.ScrollableKt.scrollable(baseModifier, scrollableState, orientation, overscroll, true, false, flingBehavior, null, null);
            composer.startReplaceableGroup(1223834902);
            Object cachedCallback = composer.rememberedValue();
            // Unlike the fling behavior, this callback is built only once per slot and never
            // rebuilt, so it keeps the densityState captured on first composition even if a later
            // run carries a different one.
            if (cachedCallback == emptySlot) {
                cachedCallback = new ContainerLayoutCallback(this.densityState);
                composer.updateRememberedValue(cachedCallback);
            }
            kotlin.jvm.functions.Function1 layoutCallback = (kotlin.jvm.functions.Function1) cachedCallback;
            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier layoutModifier = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(scrollableModifier, layoutCallback);
            // The item provider is read from its State on each run; the trailing 0 and 4 are
            // LazyLayout's changed and default masks, where 4 marks the third argument, the null,
            // as using its default.
            LazyLayoutKt.LazyLayout(MainSpaceKt._access$MainSpaceContents$lambda$3(this.itemProviderState), layoutModifier, null, new LazySpaceLayoutBuilder(this.blueprints, state, this.measureConstraints), composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
