/*
 * Parsed check-in answer. Its fields default to false, empty text and an empty list, so absent
 * keys leave neutral values when the no-arg constructor runs. CheckinMapper reads result first and
 * reads the shops only when it is true.
 */
package li.yapp.sdk.features.shop.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * The answer to a GPS check-in: whether the place sent is near enough, the message to show, and
 * the shops of the check-in near the place (none when it is too far).
 */
@Keep
class GPSCheckinJSON {
    var result: Boolean = false

    var message: String = ""

    var shops: List<Shop> = ArrayList()

    @Keep
    class Shop {
        var id: String = ""

        var title: String = ""

        var address: String = ""

        @SerializedName("transition_url")
        var transitionUrl: String = ""

        var analytics: YLAnalyticsEvent? = null
    }
}
