/*
 * Builds a composed modifier that tracks whether the element is visible within its scrollable
 * container. Inside a replaceable group it remembers a Boolean state that starts false and reads
 * the container state from a composition local. It then wraps the modifier with
 * onGloballyPositioned, so a ScrollVisibilityListener runs on each global position change and
 * keeps its visibility flag across recompositions.
 */
package composeui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;

public final class ScrollVisibilityModifier extends Lambda implements Function3 {
    public final Function1<Boolean, Unit> $onVisibilityChanged;

    public ScrollVisibilityModifier(Function1<? super Boolean, Unit> onVisibilityChanged) {
        super(3);
        this.$onVisibilityChanged = (Function1<Boolean, Unit>) onVisibilityChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        composer.startReplaceableGroup(171827303);
        composer.startReplaceableGroup(485605224);
        // remembered visibility flag, created once and reused on recomposition
        Object remembered = composer.rememberedValue();
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // structuralEqualityPolicy means writing an equal Boolean is not treated as a change
            // of the state.
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        MutableState visibleState = (MutableState) remembered;
        // Group starts and ends must stay paired and nested: the inner group closes here, before
        // the composition-local read, and the outer one just before the modifier is returned.
        composer.endReplaceableGroup();
        AtomScrollableContainerState state = (AtomScrollableContainerState) composer.consume(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState());
        androidx.compose.ui.Modifier result = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, new ScrollVisibilityListener(state, this.$onVisibilityChanged, visibleState));
        composer.endReplaceableGroup();
        return result;
    }
}
