/*
 * Gson fills these by field name. A key absent from the JSON leaves its field an empty string.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The analytics event the server attaches to an entry or a feed: sent with a category, an action
 * and a label when the user acts on it, under the screen name.
 */
@Keep
class YLAnalyticsEvent {
    var category: String = ""
    var action: String = ""
    var label: String = ""

    /**
     * The JSON key contains a hyphen.
     */
    @SerializedName("screen-name")
    var screenName: String = ""
}
