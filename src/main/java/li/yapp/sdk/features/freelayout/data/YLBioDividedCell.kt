/*
 * A tap goes through onClick to the callback set by the parser; the class is open so the
 * news-article variant can reuse it with a fixed whole-row width.
 */
package li.yapp.sdk.features.freelayout.data

import li.yapp.sdk.features.freelayout.view.YLBioViewHolder
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * A cell taking part of a row (widthRatio), so that several stand side by side: the entry's image
 * with its title under it. A tap opens the entry's link.
 */
open class YLBioDividedCell(
    entry: YLBioJSON.Entry,
    widthRatio: Float,
    val title: Text,
    val backgroundColor: Int?,
) : YLBioCell(entry, widthRatio) {

    interface YLBioDividedViewModelCallback : YLBioCallback

    private var callback: YLBioDividedViewModelCallback? = null

    override val viewType: Int
        get() = YLBioViewHolder.VIEW_TYPE_DIVIDED

    fun setCallback(callback: YLBioDividedViewModelCallback?) {
        this.callback = callback
    }

    /**
     * With no link or no callback set, a tap does nothing.
     */
    fun onClick() {
        val link = link ?: return
        callback?.redirect(link)
    }
}
