/*
 * Parcelable shop choice for the check-in dialog. @Parcelize writes only the seven constructor
 * strings, and the analytics getter rebuilds an event from three of them.
 */
package li.yapp.sdk.features.shop.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * A shop the user may check in at, as the shop list dialog shows it: choosing it completes the
 * check-in, reports its analytics event and offers the page at transitionUrl. Parcelable as the
 * dialog keeps the list in its arguments, so the event is kept as its parts.
 */
@Parcelize
data class CheckinShopData(
    val id: String,
    val title: String,
    val address: String,
    val transitionUrl: String,
    val analyticsCategory: String,
    val analyticsAction: String,
    val analyticsLabel: String,
) : Parcelable {

    /**
     * A new YLAnalyticsEvent is built on every read, so changing the returned object never alters
     * this data.
     */
    val analytics: YLAnalyticsEvent
        get() = YLAnalyticsEvent().also {
            it.category = analyticsCategory
            it.action = analyticsAction
            it.label = analyticsLabel
        }
}
