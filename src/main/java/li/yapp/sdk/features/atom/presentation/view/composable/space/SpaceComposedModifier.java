/*
 * Builds a composed modifier that clips its content to the rounded inner areas of the given
 * container items. It remembers a Rect state starting at Rect.Zero, plus a BoundsUpdater listener
 * holding that state. The listener is attached through onPlaced, and a SpaceItemPathDrawer that
 * reads the same state is attached through drawWithContent. Because both values are remembered,
 * placement updates reach the drawer across recompositions without either object being recreated.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import renmevio.BoundsUpdater;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SpaceComposedModifier extends Lambda implements Function3 {
    public final List<RenmeVioItemProvider.Item.Container> items;
    public final RenmeVioItemProvider provider;

    public SpaceComposedModifier(List<RenmeVioItemProvider.Item.Container> items, RenmeVioItemProvider provider) {
        super(3);
        this.items = items;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // Every start of a replaceable group is matched by an end in reverse order. The composer
        // relies on this balanced nesting to locate each remembered slot again on recomposition.
        composer.startReplaceableGroup(-2064166101);
        composer.startReplaceableGroup(-104286237);
        Object boundsState = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The bounds state is created once, starting from Rect.Zero, and reused on later
        // recompositions.
        if (boundsState == empty) {
            boundsState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(androidx.compose.ui.geometry.Rect.Companion.getZero(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(boundsState);
        }
        MutableState bounds = (MutableState) boundsState;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-104286180);
        Object listener = composer.rememberedValue();
        // The listener is remembered separately but wraps the same bounds state. Each placement
        // therefore writes into the state that the drawer reads while drawing.
        if (listener == empty) {
            listener = new BoundsUpdater(bounds);
            composer.updateRememberedValue(listener);
        }
        Function1 onBoundsChanged = (Function1) listener;
        composer.endReplaceableGroup();
        // onPlaced is applied before drawWithContent, so the modifier both records its placed
        // bounds and clips its drawing. A new drawer is built on every composition, but it always
        // reads the current bounds from the state.
        Modifier result = DrawModifierKt.drawWithContent(androidx.compose.ui.layout.OnPlacedModifierKt.onPlaced(modifier, onBoundsChanged),
                new SpaceItemPathDrawer(items, provider, bounds));
        composer.endReplaceableGroup();
        return result;
    }
}
