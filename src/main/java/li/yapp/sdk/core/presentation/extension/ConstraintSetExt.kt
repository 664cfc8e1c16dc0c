package li.yapp.sdk.core.presentation.extension

import androidx.annotation.Dimension
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP

/**
 * @param id self 뷰 id
 * @param margin 부모와의 margin
 */
fun ConstraintSet.connectParentTop(
    @IdRes id: Int,
    @Dimension margin: Int = 0
) {
    connect(id, TOP, PARENT_ID, TOP, margin)
}

fun ConstraintSet.connectParentBottom(
    @IdRes id: Int,
    @Dimension margin: Int = 0
) {
    connect(id, BOTTOM, PARENT_ID, BOTTOM, margin)
}

fun ConstraintSet.connectParentStart(
    @IdRes id: Int,
    @Dimension margin: Int = 0
) {
    connect(id, START, PARENT_ID, START, margin)
}

fun ConstraintSet.connectParentEnd(
    @IdRes id: Int,
    @Dimension margin: Int = 0
) {
    connect(id, END, PARENT_ID, END, margin)
}

/**
 * @param id 연결 기준 뷰 id
 * @param relativeId 위아래로 쌓일 뷰 id
 */
fun ConstraintSet.connectPileUp(
    @IdRes id: Int,
    @IdRes relativeId: Int,
    @Dimension margin: Int = 0
) {
    // These two calls link the views in both directions, forming a chain; the margin applies only
    // on the id side.
    connect(id, BOTTOM, relativeId, TOP, margin)
    // The reverse link has no margin, so all spacing comes from the first call.
    connect(relativeId, TOP, id, BOTTOM)
}

/**
 * @param id 연결 기준 뷰 id
 * @param relativeId 옆의 뷰 id
 */
fun ConstraintSet.connectSideBySide(
    @IdRes id: Int,
    @IdRes relativeId: Int,
    @Dimension margin: Int = 0
) {
    // This is the horizontal counterpart of the vertical pile-up, also linked in both directions.
    connect(id, END, relativeId, START, margin)
    connect(relativeId, START, id, END)
}

/**
 * @param id relativeId의 네 변에 맞춰 채울 뷰 id
 * @param relativeId 연결 기준 뷰 id
 */
fun ConstraintSet.connectAll(
    @IdRes id: Int,
    @IdRes relativeId: Int
) {
    // All four edges are pinned with no margin, so the view follows relativeId's bounds, given
    // zero width and height.
    connect(id, START, relativeId, START)
    connect(id, END, relativeId, END)
    connect(id, TOP, relativeId, TOP)
    connect(id, BOTTOM, relativeId, BOTTOM)
}
