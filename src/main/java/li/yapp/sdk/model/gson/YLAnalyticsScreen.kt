/*
 * Gson fills both fields; a missing key leaves an empty string.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep

/**
 * The analytics settings of a screen: the category and label sent with its events.
 */
@Keep
class YLAnalyticsScreen {
    var category: String = ""
    var label: String = ""
}
