/*
 * Value holder pairing a ViewBlueprint with its integer index, with value-based equality: two
 * items are equal when their indexes match and their blueprints are equal by equals.
 */
package app.renmevio;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

public final class MeasureItem<T extends ViewBlueprint> {
    public final T blueprint;
    public final int index;

    public MeasureItem(int index, T blueprint) {
        // Rejects a null blueprint at construction, so hashCode can call blueprint.hashCode
        // directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(blueprint, "blueprint");
        this.index = index;
        this.blueprint = blueprint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MeasureItem)) {
                return false;
            }
            MeasureItem<?> measureItem = (MeasureItem) other;
            if (this.index != measureItem.index) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.blueprint, measureItem.blueprint);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // E.g. index 2 with a blueprint hash of 10 gives 10 + 2 * 31 = 72.
        return this.blueprint.hashCode() + (Integer.hashCode(this.index) * 31);
    }

    @Override
    public final String toString() {
        return "MeasureItem(index=" + this.index + ", blueprint=" + this.blueprint + ")";
    }
}
