/*
 * A YLBioDividedCell fixed at width ratio 1.0, with a body text added and its own view type; taps
 * go through the inherited onClick.
 */
package li.yapp.sdk.features.freelayout.data

import li.yapp.sdk.features.freelayout.view.YLBioViewHolder
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * The divided cell of a news article: the image beside its title and summary, across the row. A
 * tap opens the entry's link.
 */
class YLBioPrDividedCell(
    entry: YLBioJSON.Entry,
    title: Text,
    val body: Text,
    backgroundColor: Int?,
) : YLBioDividedCell(entry, 1.0f, title, backgroundColor) {

    /**
     * Extending the divided callback lets such a callback pass the inherited setCallback.
     */
    interface YLBioDividedViewModelCallback : YLBioDividedCell.YLBioDividedViewModelCallback

    override val viewType: Int
        get() = YLBioViewHolder.VIEW_TYPE_PR_DIVIDED
}
