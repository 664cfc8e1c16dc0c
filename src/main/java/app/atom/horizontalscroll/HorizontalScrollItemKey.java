/*
 * Key function for horizontal scroll items. The key is the item's index alone, so keys follow
 * position, not item identity; the item is only null-checked. A single shared instance serves
 * every row.
 */
package app.atom.horizontalscroll;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;

public final class HorizontalScrollItemKey extends Lambda implements Function2 {
    public static final HorizontalScrollItemKey INSTANCE = new HorizontalScrollItemKey();

    public HorizontalScrollItemKey() {
        super(2);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int index = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter((HorizontalScrollBlockViewBlueprint.Item) o2, "item");
        return index;
    }
}
