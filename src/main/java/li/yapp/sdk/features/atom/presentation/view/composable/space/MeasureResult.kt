/*
 * Carries one measurement pass's result: the y where the next group or block begins and the
 * placeables to put down, each with its offsets.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.ui.layout.Placeable

/**
 * What measuring one group or block of a [MainSpace] gives: the y where the next one starts and
 * the measured views to place, each with its position in the space.
 */
internal class MeasureResult(
    val totalHeight: Int,
    val items: List<LayoutItem>,
) {
    /**
     * One placed view. index and type identify the child, and top and left are its coordinates in
     * the space.
     */
    class LayoutItem(
        val index: Int,
        val type: Type,
        val placeable: Placeable,
        val top: Int,
        val left: Int,
    ) {
        /**
         * Tells which level of the space the placeable came from.
         */
        enum class Type {
            GROUP,
            BLOCK,
            ITEM,
        }
    }
}
