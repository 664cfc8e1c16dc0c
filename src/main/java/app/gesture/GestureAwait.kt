/*
 * Suspends until a second press arrives within the double-tap timeout, skipping presses that come
 * too soon after the first; if the timeout ends first, the result is null.
 */
package app.gesture

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * 等待第二次按下。
 *
 * 早於 [firstDown] 加上雙擊最短間隔的按下不算數，會繼續等待下一次按下。
 *
 * @param firstDown 第一次按下的 [PointerInputChange]。
 * @return 第二次按下的 [PointerInputChange]，逾時則回 null。
 */
suspend fun AwaitPointerEventScope.awaitSecondDown(firstDown: PointerInputChange): PointerInputChange? =
    withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
        // With a first down at 1000 and a minimum gap of 40, a press at 1020 is skipped and
        // waiting goes on.
        val minUptime = firstDown.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
        var change: PointerInputChange
        do {
            change = awaitFirstDown()
        } while (change.uptimeMillis < minUptime)
        change
    }
