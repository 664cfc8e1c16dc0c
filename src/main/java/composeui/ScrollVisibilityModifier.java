package composeui;

import androidx.activity.p_2;

import h1.f0_2;
import h1.f0_2$b;
import h1.u1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;

/**
 * Composed modifier that attaches ScrollVisibilityListener using the container state from the
 * composition local.
 */
public final class ScrollVisibilityModifier extends Lambda implements Function3 {
    public final Function1<Boolean, Unit> $onVisibilityChanged;

    public ScrollVisibilityModifier(Function1<? super Boolean, Unit> onVisibilityChanged) {
        this.$onVisibilityChanged = (Function1<Boolean, Unit>) onVisibilityChanged;
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.e_2 modifier = (androidx.compose.ui.e_2) obj;
        h1.j_2 composer = (h1.j_2) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        // The e and F calls must stay paired, with the inner group closed before the outer one.
        composer.e(171827303);
        f0_2$b marker = f0_2.a_5;
        composer.e(485605224);
        // remembered visibility flag, created once and reused on recomposition
        Object remembered = composer.f();
        if (remembered == h1.j_2.a_2.a) {
            // The flag starts as false, so an element that is visible on its first layout triggers
            // the callback.
            remembered = p_2.I(Boolean.FALSE);
            composer.B(remembered);
        }
        u1_2 visibleState = (u1_2) remembered;
        composer.F();
        // Reads the container state provided by an enclosing scrollable container.
        AtomScrollableContainerState state = (AtomScrollableContainerState) composer.v(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState());
        androidx.compose.ui.e_2 result = androidx.compose.ui.layout.b_2.a(modifier, new ScrollVisibilityListener(state, this.$onVisibilityChanged, visibleState));
        composer.F();
        return result;
    }
}
