/*
 * Measures a vertically stacked lazy layout of blueprints. It picks out the group blueprints,
 * keeping each one's index in the full list, and measures them in order, stacking each below the
 * previous one. Measuring stops once the stacked height covers the viewport height plus the
 * state's top offset. When the last blueprint has been measured, it reports the full content
 * height to MainSpaceState. It then returns a layout of the maximum constraint size, and
 * SpaceLayoutPlacer places the measured items there. MainSpaceState is shared across these steps:
 * it supplies the top offset and its content-size cache is reset at the start of each pass.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import renmevio.ChildItemOffset;
import renmevio.GenerateItemOffset;
import app.renmevio.MeasureItem;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint;

import kotlin.collections.MapsKt;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

public final class LazySpaceLayoutBuilder extends Lambda implements Function2 {
    public final List<ViewBlueprint> blueprints;
    public final MainSpaceState state;
    public final androidx.compose.ui.unit.Density density;

    public LazySpaceLayoutBuilder(List<? extends ViewBlueprint> blueprints, MainSpaceState state, androidx.compose.ui.unit.Density density) {
        super(2);
        this.blueprints = (List<ViewBlueprint>) blueprints;
        this.state = state;
        this.density = density;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        LazyLayoutMeasureScope scope = (LazyLayoutMeasureScope) o;
        // The constraints arrive as a packed long and are only read through the static Constraints
        // helpers below, never unpacked by hand.
        long constraints = ((androidx.compose.ui.unit.Constraints) o1).a;
        ArrayList<MeasureResult.LayoutItem> layoutItems = new ArrayList<>();
        List<ViewBlueprint> blueprints = this.blueprints;
        // Only GroupViewBlueprint entries are kept, each paired with its index in the full
        // blueprint list. That full-list index is what MeasureItem receives and what the
        // last-blueprint check below compares against. Non-group blueprints are never measured at
        // this level.
        ArrayList<IndexedValue<GroupViewBlueprint>> groups = new ArrayList<>();
        for (IndexedValue<ViewBlueprint> indexed : CollectionsKt.withIndex(blueprints)) {
            ViewBlueprint value = indexed.getValue();
            IndexedValue<GroupViewBlueprint> groupItem = null;
            GroupViewBlueprint group;
            if (value instanceof GroupViewBlueprint) {
                group = (GroupViewBlueprint) value;
            } else {
                group = null;
            }
            if (group != null) {
                groupItem = new IndexedValue<>(indexed.getIndex(), group);
            }
            if (groupItem != null) {
                groups.add(groupItem);
            }
        }
        MainSpaceState state = this.state;
        state.resetContentSizeCache$YappliSDK_release();
        // Passed as each group's starting y and then replaced by that group's totalHeight, so
        // groups stack. For example, if the first group returns 400, the second group starts at
        // 400.
        int measuredHeight = 0;
        for (IndexedValue<GroupViewBlueprint> groupItem : groups) {
            int index = groupItem.getIndex();
            GroupViewBlueprint group = groupItem.getValue();
            MeasureResult result;
            if (group instanceof VerticalGroupViewBlueprint) {
                androidx.compose.ui.unit.Density density = this.density;
                int maxWidth = androidx.compose.ui.unit.Constraints.getMaxWidth(constraints);
                int topOffset = state.getLayoutTopOffset$YappliSDK_release();
                // Vertical groups also get the density plus helpers for child and generated item
                // offsets over the whole blueprint list. Other groups are measured without them.
                result = MainSpaceKt._access$measureVerticalGroup_7Fe8Tnw(scope, density, measuredHeight, 0,
                        androidx.compose.ui.unit.ConstraintsKt.Constraints(0, maxWidth, 0, androidx.compose.ui.unit.Constraints.getMaxHeight(constraints) + topOffset), new MeasureItem<>(index, group),
                        new ChildItemOffset(group, blueprints), new GenerateItemOffset(blueprints));
            } else {
                int maxWidth = androidx.compose.ui.unit.Constraints.getMaxWidth(constraints);
                int topOffset = state.getLayoutTopOffset$YappliSDK_release();
                result = MainSpaceKt._access$measureGroup_DIyivk0(scope, measuredHeight, 0,
                        androidx.compose.ui.unit.ConstraintsKt.Constraints(0, maxWidth, 0, androidx.compose.ui.unit.Constraints.getMaxHeight(constraints) + topOffset), new MeasureItem<>(index, group));
            }
            measuredHeight = result.totalHeight;
            layoutItems.addAll(result.items);
            int topOffset = state.getLayoutTopOffset$YappliSDK_release();
            // Stop once the measured groups fill the visible height below the top offset.
            if (measuredHeight >= androidx.compose.ui.unit.Constraints.getMaxHeight(constraints) + topOffset) {
                break;
            }
        }
        // This is true only if some produced item has an index of at least size - 1, meaning the
        // final blueprint was measured and the total content height is now known. With no
        // blueprints or no groups, the item list is empty and the flag stays false.
        boolean reachedLastBlueprint = false;
        if (!layoutItems.isEmpty()) {
            for (MeasureResult.LayoutItem item : layoutItems) {
                if (item.getIndex() >= blueprints.size() - 1) {
                    reachedLastBlueprint = true;
                    break;
                }
            }
        }
        if (reachedLastBlueprint) {
            // Walks backwards to the last GROUP-type item and reports its top plus its placeable
            // height as the content height, along with the viewport height. For example, top 1500
            // and height 300 report 1800. If the items contain no GROUP entry, a
            // NoSuchElementException is thrown.
            ListIterator<MeasureResult.LayoutItem> iterator = layoutItems.listIterator(layoutItems.size());
            MeasureResult.LayoutItem lastGroup;
            do {
                if (!iterator.hasPrevious()) {
                    throw new NoSuchElementException("List contains no element matching the predicate.");
                }
                lastGroup = iterator.previous();
            } while (lastGroup.getType() != MeasureResult.LayoutItem.Type.GROUP);
            state.onContentsSizeFullMeasured$YappliSDK_release(lastGroup.getTop() + lastGroup.getPlaceable().getHeight(),
                    androidx.compose.ui.unit.Constraints.getMaxHeight(constraints));
        }
        int maxWidth = androidx.compose.ui.unit.Constraints.getMaxWidth(constraints);
        int maxHeight = androidx.compose.ui.unit.Constraints.getMaxHeight(constraints);
        SpaceLayoutPlacer placer = new SpaceLayoutPlacer(layoutItems, state);
        // The layout always takes the full maximum width and height and has no alignment lines.
        // Positioning relative to the top offset is left to the placer.
        return scope.layout(maxWidth, maxHeight, MapsKt.emptyMap(), placer);
    }
}
