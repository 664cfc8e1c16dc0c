/*
 * Tracks a vertical scroll position as a whole-pixel offset from the top (layoutTopOffset),
 * clamped between 0 and a maximum derived from measured content heights. Scroll deltas pass
 * through an inner ScrollableState that updates the offset, keeps any sub-pixel remainder and
 * forces a remeasure through the Remeasurement delivered by requiredModifier, which the scrolled
 * layout must apply. scroll() suspends until that modifier reports the first placement. The
 * maximum stays unbounded until onContentsSizeFullMeasured sets it; onContentSizeChanged then
 * adjusts it one item at a time, and resetContentSizeCache makes it unbounded again.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnPlacedModifier
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.layout.RemeasurementModifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A state object that can be hoisted to control and observe the scroll position of a [MainSpace].
 */
class MainSpaceState: ScrollableState {
    private val awaitFirstLayout = AwaitFirstLayoutModifier()
    private val remeasurementModifier = object : RemeasurementModifier {
        override fun onRemeasurementAvailable(remeasurement: Remeasurement) {
            this@MainSpaceState.remeasurement.value = remeasurement
        }
    }
    /**
     * Without this modifier on the layout, scroll() never resumes and a changed offset never
     * triggers a remeasure.
     */
    internal val requiredModifier: Modifier = awaitFirstLayout.then(remeasurementModifier)
    internal var layoutTopOffset: Int = 0
        private set
    /**
     * Weak keys let an entry drop once its blueprint is no longer strongly referenced elsewhere.
     */
    private val contentHeights = WeakHashMap<ViewBlueprint, Int>()
    /**
     * Int.MAX_VALUE means no full measurement yet: scrolling is clamped only at 0, and per-item
     * height changes are ignored.
     */
    private var maxScrollOffset: Int = Int.MAX_VALUE
    private var fractionalOffset = 0f
    private val scrollableState = ScrollableState { delta ->
        val oldLayoutTopOffset = layoutTopOffset
        // A positive delta lowers the offset. Example: offset 100, fractionalOffset 0.3, delta
        // -5.0 gives roundToInt(-4.7) = -5, so the offset becomes 105.
        layoutTopOffset = (layoutTopOffset - (fractionalOffset + delta).roundToInt())
            .coerceIn(0, maxScrollOffset)

        val consumedByScroll = oldLayoutTopOffset - layoutTopOffset
        if (consumedByScroll != 0) remeasurement.value?.forceRemeasure()
        // Continuing the example: consumed is -5, and the remainder is 0.3 - 5.0 + 5 = 0.3.
        val scrollDeltaRemainder = fractionalOffset + delta - consumedByScroll

        /* If the scroll delta is too small, delay its consumption. */
        if (abs(scrollDeltaRemainder) < 0.5f) {
            fractionalOffset = scrollDeltaRemainder
            delta
        } else {
            fractionalOffset = 0f
            consumedByScroll.toFloat()
        }
    }

    /**
     * Applies only after a full measurement and when the key is new or its cached height equals
     * oldHeight; otherwise the change is ignored. Example: max 500 with an item going from 100 to
     * 150 gives 550.
     */
    internal fun onContentSizeChanged(key: ViewBlueprint, oldHeight: Int, newHeight: Int) {
        val oldContentHeight = contentHeights[key]
        if (maxScrollOffset == Int.MAX_VALUE) return
        if (oldContentHeight == null || oldContentHeight == oldHeight) {
            maxScrollOffset = (maxScrollOffset + newHeight - oldHeight).coerceAtLeast(0)
            contentHeights[key] = newHeight
        }
    }

    /**
     * Example: contents 2000 and container 800 give 1200; content shorter than the container gives
     * 0.
     */
    internal fun onContentsSizeFullMeasured(contentsHeight: Int, containerHeight: Int) {
        maxScrollOffset = (contentsHeight - containerHeight).coerceAtLeast(0)
    }

    internal fun resetContentSizeCache() {
        maxScrollOffset = Int.MAX_VALUE
        contentHeights.clear()
    }

    override val isScrollInProgress: Boolean get() = scrollableState.isScrollInProgress
    /**
     * Both directions are always reported as scrollable, whatever the offset.
     */
    override val canScrollForward: Boolean get() = true
    override val canScrollBackward: Boolean get() = true

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        awaitFirstLayout.waitForFirstLayout()
        scrollableState.scroll(scrollPriority, block)
    }

    /**
     * Set once the layout hands over its Remeasurement; until then a scroll updates the offset
     * without forcing a remeasure.
     */
    private val remeasurement: MutableState<Remeasurement?> = mutableStateOf(null)

    /**
     * Holds scroll() callers until the first placement of the layout that carries
     * requiredModifier.
     */
    private class AwaitFirstLayoutModifier : OnPlacedModifier {
        private var firstLayoutDone: Boolean = false

        private var firstLayoutContinuationTmp: Continuation<Unit>? = null

        suspend fun waitForFirstLayout() {
            if (firstLayoutDone) return
            // When a second caller arrives before layout, it replaces the stored continuation and
            // resumes the earlier one once it is resumed itself, so all waiters wake in a chain,
            // newest first.
            val oldContinuation = firstLayoutContinuationTmp
            suspendCoroutine<Unit> { firstLayoutContinuationTmp = it }
            oldContinuation?.resume(Unit)
        }

        override fun onPlaced(coordinates: LayoutCoordinates) {
            // Only the first placement matters; later placements leave the flag set and resume
            // nothing.
            if (!firstLayoutDone) {
                firstLayoutDone = true
                firstLayoutContinuationTmp?.resume(Unit)
                firstLayoutContinuationTmp = null
            }
        }
    }

    companion object {
        /**
         * Nothing is saved, so a restored state starts over at offset 0 with an unbounded maximum.
         */
        val Saver: Saver<MainSpaceState, *> = listSaver(
            save = { listOf<Any>() },
            restore = { MainSpaceState() }
        )
    }
}
