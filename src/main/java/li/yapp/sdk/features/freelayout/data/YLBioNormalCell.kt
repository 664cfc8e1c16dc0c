/*
 * A whole-row cell that picks its view holder by whether the content is a video and passes taps on
 * to its callback.
 */
package li.yapp.sdk.features.freelayout.data

import li.yapp.sdk.features.freelayout.view.YLBioViewHolder
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * A cell across the whole row: the entry's image (or video, when the content is one) with its
 * title and summary under it. A tap opens the entry's link.
 */
class YLBioNormalCell(
    entry: YLBioJSON.Entry,
    val title: Text,
    val body: Text,
    val backgroundColor: Int?,
) : YLBioCell(entry) {

    interface YLBioNormalViewModelCallback : YLBioCallback

    private var callback: YLBioNormalViewModelCallback? = null

    override val viewType: Int
        get() = if (isVideo) YLBioViewHolder.VIEW_TYPE_VIDEO else YLBioViewHolder.VIEW_TYPE_NORMAL

    /**
     * Whether the content is a video (its MIME type starts with "video/").
     */
    val isVideo: Boolean
        get() = entry.content?.type?.startsWith("video/") == true

    /**
     * A video cell returns no image urls, so nothing is preloaded for it.
     */
    override val imageUrls: List<String>
        get() = if (isVideo) emptyList() else super.imageUrls

    fun setCallback(callback: YLBioNormalViewModelCallback?) {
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
