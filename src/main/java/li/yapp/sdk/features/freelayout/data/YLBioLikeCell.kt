/*
 * The like cell turns taps and animation ends into calls on its callback. It works out the count
 * to show from its Like. That Like has isLiked and toggled as mutable fields, so the count follows
 * changes made to them after the cell is built.
 */
package li.yapp.sdk.features.freelayout.data

import li.yapp.sdk.features.freelayout.view.YLBioViewHolder
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * The like button of a news article with its count. A tap asks the screen to switch the like
 * (switchLike); once the button's animation is over the screen is told (onLikeAnimationEnd) so it
 * can show the new count.
 */
class YLBioLikeCell(
    entry: YLBioJSON.Entry,
    val like: Like?,
    val text: Text,
    val backgroundColor: Int?,
) : YLBioCell(entry) {

    interface YLBioLikeViewModelCallback : YLBioCallback {
        fun switchLike(cell: YLBioLikeCell)
        fun onLikeAnimationEnd(cell: YLBioLikeCell)
    }

    /**
     * isLiked: whether this device likes the article now; count: the likes the server gave with the
     * article; toggled: whether isLiked differs from what the server gave.
     */
    class Like(
        var isLiked: Boolean,
        val count: Int,
        var toggled: Boolean = false,
    )

    /**
     * Null until setCallback; taps and animation ends are dropped until then.
     */
    private var callback: YLBioLikeViewModelCallback? = null

    override val viewType: Int
        get() = YLBioViewHolder.VIEW_TYPE_LIKE

    /**
     * The count to show: the server's count with this device's switch since added or taken off.
     */
    val currentCount: String
        get() {
            val like = like ?: return "0"
            // With count 10: not toggled gives 10, toggled and liked gives 11, toggled and unliked
            // gives 9. With count 0, toggled and unliked would give -1 and is held at 0.
            val change = when {
                !like.toggled -> 0
                like.isLiked -> 1
                else -> -1
            }
            return maxOf(like.count + change, 0).toString()
        }

    fun setCallback(callback: YLBioLikeViewModelCallback?) {
        this.callback = callback
    }

    fun onClick() {
        callback?.switchLike(this)
    }

    fun onAnimationEnd() {
        callback?.onLikeAnimationEnd(this)
    }
}
