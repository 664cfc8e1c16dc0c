package li.yapp.sdk.features.atom.presentation.view.composable.element;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Tests whether a modifier element equals the layout modifier built by SizeKt.fillMaxSize$default.
 */
public final class ModifierEqualityPredicate extends Lambda implements Function1 {

    public static final ModifierEqualityPredicate INSTANCE = new ModifierEqualityPredicate();

    public ModifierEqualityPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Modifier.Element it = (Modifier.Element) value;
        // Fails fast when the element passed in is null.
        Intrinsics.checkNotNullParameter(it, "it");
        // True only for an element equal to the one SizeKt.fillMaxSize$default builds from the empty modifier; any
        // other element gives false.
        return Intrinsics.areEqual(it, SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
    }
}
