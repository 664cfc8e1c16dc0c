/*
 * Tracks a view's measured size across remeasures and reports changes. The first measurement is
 * only stored. Every later measurement that differs from the stored one calls the callback with
 * the blueprint, the old size and the new size, then becomes the new stored size. Equality is
 * defined over callback and blueprint so Compose can keep the same instance, and its stored size,
 * across recompositions.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.ui.layout.OnRemeasuredModifier
import androidx.compose.ui.unit.IntSize
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * Reports a view's size to [onLayoutChanged] each time it changes after the first measure, with
 * the old size and the new one, so the space can correct its content height.
 */
internal class LayoutChangeModifier(
    private val onLayoutChanged: ((ViewBlueprint, IntSize, IntSize) -> Unit)?,
    private val blueprint: ViewBlueprint,
) : OnRemeasuredModifier {
    /**
     * Null until the first onRemeasured. This is how the first measure is told apart from a
     * change.
     */
    private var size: IntSize? = null

    override fun onRemeasured(size: IntSize) {
        val oldSize = this.size
        this.size = size
        // Example: measures of 100x50, then 100x50, then 100x80 produce one call, with 100x50 as
        // old and 100x80 as new. A null callback only records the size.
        if (oldSize != null && oldSize != size) {
            onLayoutChanged?.invoke(blueprint, oldSize, size)
        }
    }

    // Equal for the same callback and blueprint, so a recomposition keeps the modifier that
    // remembers the last size.
    override fun equals(other: Any?): Boolean =
        other is LayoutChangeModifier && other.onLayoutChanged == onLayoutChanged && other.blueprint == blueprint

    /**
     * Built from the same two fields as equals, so equal modifiers hash alike.
     */
    override fun hashCode(): Int = 31 * (onLayoutChanged?.hashCode() ?: 0) + blueprint.hashCode()
}
