package li.yapp.sdk.features.atom.presentation.view.composable.space;

import androidx.compose.runtime.MutableState;
import androidx.datastore.preferences.protobuf.k1_2;

import com.google.android.gms.internal.vision.t0_2;

import app.util2.z0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import y1.h_2;
import y1.i0_2;

/**
 * Draw lambda that clips the content to the space bounds intersected with each container's rounded
 * inner area; with no containers it draws unclipped.
 */
public final class SpaceItemPathDrawer extends Lambda implements Function1 {
    public final List<RenmeVioItemProvider.Item.Container> items;
    public final RenmeVioItemProvider provider;
    public final MutableState<x1.d_2> bounds;

    public SpaceItemPathDrawer(List<RenmeVioItemProvider.Item.Container> items, RenmeVioItemProvider provider,
            MutableState<x1.d_2> bounds) {
        super(1);
        this.items = items;
        this.provider = provider;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke(Object o) {
        a2.d_2 drawScope = (a2.d_2) o;
        List<RenmeVioItemProvider.Item.Container> items = this.items;
        if (!items.isEmpty()) {
            List<i0_2> paths = new ArrayList<>();
            for (RenmeVioItemProvider.Item.Container container : items) {
                x1.d_2 itemBounds = provider.boundsCache.get(container.getBlueprint());
                h_2 path;
                if (itemBounds != null) {
                    // Item bounds are shifted into the space's local coordinates by subtracting
                    // the space origin.
                    float left = itemBounds.a - bounds.getValue().a;
                    float top = itemBounds.b - bounds.getValue().b;
                    x1.d_2 value = bounds.getValue();
                    // Right edge equals space width plus how far the item's right edge sits past
                    // the space's, so an item ending 10px inside a 300-wide space gives 290.
                    float right = value.c - value.a + itemBounds.c - bounds.getValue().c;
                    x1.d_2 value1 = bounds.getValue();
                    float bottom = value1.d - value1.b + itemBounds.d - bounds.getValue().d;
                    long topLeft = container.getInnerCornerRadius().topLeft;
                    long topRight = container.getInnerCornerRadius().topRight;
                    long bottomRight = container.getInnerCornerRadius().bottomRight;
                    long bottomLeft = container.getInnerCornerRadius().bottomLeft;
                    x1.e_2 roundRect = new x1.e_2(left, top, right, bottom, topLeft, topRight, bottomRight, bottomLeft);
                    path = t0_2.a();
                    path.g(roundRect);
                } else {
                    // Items with no cached bounds yet contribute no path and do not narrow the
                    // clip.
                    path = null;
                }
                if (path != null) {
                    paths.add(path);
                }
            }
            h_2 clipPath = t0_2.a();
            long origin = x1.c_2.b;
            x1.d_2 value = bounds.getValue();
            // The starting clip is the whole space, from the origin to its width and height.
            clipPath.n(z0_2.i(origin, k1_2.d(value.c - value.a, value.d - value.b)));
            // Intersect the space bounds with every container's rounded inner area.
            for (i0_2 path : paths) {
                h_2 combined = t0_2.a();
                // Each path is combined with the running clip using operation 1; a failed combine
                // throws rather than drawing with a partial clip.
                if (!combined.e(1, clipPath, path)) {
                    throw new IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.");
                }
                clipPath = combined;
            }
            a2.a_2.b drawContext = drawScope.z0();
            long previousSize = drawContext.a();
            // The canvas state is saved before clipping and restored after drawing so the clip
            // does not leak into later drawing.
            drawContext.c().c();
            drawContext.a.a(clipPath, 1);
            drawScope.Z0();
            drawContext.c().q();
            // The previous draw size is put back after restoring the canvas.
            drawContext.b(previousSize);
        } else {
            drawScope.Z0();
        }
        return Unit.INSTANCE;
    }
}
