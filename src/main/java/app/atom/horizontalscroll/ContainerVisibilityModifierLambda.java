/*
 * Builds, during composition, a modifier that tracks whether the element it wraps is visible in
 * the surrounding scroll container. It remembers a boolean state across compositions and reads the
 * container state from a composition local. It then attaches a positioning callback that compares
 * each layout against that state and forwards changes to the supplied listener.
 */
package app.atom.horizontalscroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;

public final class ContainerVisibilityModifierLambda extends Lambda implements Function3 {
    public final Function1<Boolean, Unit> onVisibilityChanged;

    public ContainerVisibilityModifierLambda(Function1<? super Boolean, Unit> function1) {
        super(3);
        this.onVisibilityChanged = (Function1<Boolean, Unit>) function1;
    }

    /**
     * The third argument is unboxed and otherwise unused.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        composer.startReplaceableGroup(1881053346);
        composer.startReplaceableGroup(-985923193);
        // The state is created only on first composition and starts at false. Later compositions
        // reuse it, so the listener hears true on the first layout only if the element is already
        // visible then, and hears nothing if it is not.
        Object objRememberedValue = composer.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(objRememberedValue);
        }
        MutableState mutableState = (MutableState) objRememberedValue;
        composer.endReplaceableGroup();
        // This read ties the modifier to whichever container state is provided higher in the tree.
        AtomScrollableContainerState atomScrollableContainerStateConsume = (AtomScrollableContainerState) composer.consume(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState());
        // A new positioning callback is built on every composition, but each one shares the same
        // remembered state, so transitions are still counted only once.
        Modifier modifier_onGloballyPositioned = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, new ContainerVisibilityLambda(atomScrollableContainerStateConsume, this.onVisibilityChanged, mutableState));
        composer.endReplaceableGroup();
        return modifier_onGloballyPositioned;
    }
}
