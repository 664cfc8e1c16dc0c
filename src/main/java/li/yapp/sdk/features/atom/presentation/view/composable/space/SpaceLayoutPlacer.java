/*
 * Places measured layout items in the scrolled viewport, shifting each item up by the state's top
 * offset and skipping items that end above that offset.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.Placeable;

public final class SpaceLayoutPlacer extends Lambda implements Function1 {
    public final List<MeasureResult.LayoutItem> items;
    public final MainSpaceState state;

    public SpaceLayoutPlacer(ArrayList items, MainSpaceState state) {
        super(1);
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) o;
        for (MeasureResult.LayoutItem item : items) {
            // Bottom is the item top plus its placeable height. For example, with offset 300, an
            // item at top 200 with height 80 ends at 280 and is skipped. With height 150 it ends
            // at 350 and is placed at y -100, so it is partially visible.
            int bottom = item.getTop() + item.getPlaceable().e;
            MainSpaceState state = this.state;
            // Items lying entirely above the top offset are not placed.
            if (bottom >= state.getLayoutTopOffset$YappliSDK_release()) {
                // placeRelative mirrors the x position in right-to-left layouts, and every item is
                // placed with z-index 0.
                scope.placeRelative(item.getPlaceable(), item.getLeft(),
                        item.getTop() - state.getLayoutTopOffset$YappliSDK_release(), 0.0F);
            }
        }
        return Unit.INSTANCE;
    }
}
