/*
 * Auto-complete field that shows suggestions even for empty input, using threshold 0 and an
 * enoughToFilter that always returns true. It sizes the drop-down to the number of results, capped
 * at MAX_ROW_NUMBER rows.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import li.yapp.sdk.R

class YLAutoCompleteTextView : AppCompatAutoCompleteTextView {
    val cellHeight: Float =
        context.resources.getDimension(R.dimen.search_bar_history_cell_height)
    var defaultDropDownHeight: Int = 0

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        threshold = 0
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        threshold = 0
    }

    constructor(context: Context) : super(context) {
        threshold = 0
    }

    override fun enoughToFilter(): Boolean {
        return true
    }

    /**
     * Empty text uses defaultDropDownHeight; otherwise the height is count times cellHeight,
     * capped at three rows. For example, with cellHeight 48px, 2 results give 96 and 5 results
     * give 144.
     */
    override fun onFilterComplete(count: Int) {
        super.onFilterComplete(count)
        dropDownHeight =
                when {
                    text.isEmpty() -> defaultDropDownHeight
                    count < MAX_ROW_NUMBER -> (count * cellHeight).toInt()
                    else -> (MAX_ROW_NUMBER * cellHeight).toInt()
                }
    }

    /**
     * A touch-down opens the drop-down only when defaultDropDownHeight is positive, so its default
     * of 0 leaves this off.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && defaultDropDownHeight > 0)
            showDropDown()
        return super.onTouchEvent(event)
    }

    companion object {
        const val MAX_ROW_NUMBER = 3
    }
}
