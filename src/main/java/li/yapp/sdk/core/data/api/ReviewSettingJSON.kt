/*
 * Gson fills these fields from the review-setting answer, and a missing key leaves a field at its
 * default.
 */
package li.yapp.sdk.core.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The review prompt as set in the console: which dialog to show ("yappli", "google" or none) and
 * the triggers that show it.
 */
@Keep
class ReviewSettingJSON {
    @SerializedName("dialog_type")
    var dialogType: String? = null

    var triggers: List<Trigger> = emptyList()

    /**
     * "coupon": hours after a coupon was used; "active": after the app was used on this many days.
     */
    @Keep
    class Trigger {
        var type: String? = null
        // A missing hours or days key reads as 0.
        var hours: Int = 0
        var days: Int = 0
    }
}
