/*
 * A tap handed to onClick reports this frame and its view's horizontal edges to the callback, if
 * one is set; the cell itself never changes isSelected, which starts false.
 */
package li.yapp.sdk.features.photoframe.domain.entity

import android.view.View
import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * One frame of the frame list: url is the frame image laid over the photo, shareMessage the text
 * shared with it. isSelected drives the cell's highlight.
 */
class YLPhotoFrameCell(
    val url: String,
    val shareMessage: String,
    val analytics: YLAnalyticsEvent,
) {
    interface CallBack {
        fun onSelectFrame(cell: YLPhotoFrameCell, left: Int, right: Int)
    }

    /**
     * Null means taps are ignored; the cell keeps a strong reference to whatever is set here.
     */
    var callback: CallBack? = null

    val isSelected = MutableLiveData(false)

    /**
     * A tap on the cell's view selects this frame; the view's edges let the list scroll it into
     * sight.
     */
    fun onClick(view: View) {
        callback?.onSelectFrame(this, view.left, view.right)
    }
}
