/*
 * Holds the two ids of the bigbang answer, which Gson reads under snake_case keys.
 */
package li.yapp.sdk.model.gson.fragmented

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer of /api/v1/bigbang: the id the server gives this installation (the application
 * device id, sent back as the X-ADID header) and the id of the application. Both are kept locally,
 * so an empty id means none has been given yet.
 */
@Keep
data class YLBigBangJSON(
    @SerializedName("device_id")
    val deviceId: String = "",
    @SerializedName("application_id")
    val applicationId: String = "",
) {
    /**
     * An alias of deviceId with no backing field, so Gson neither reads nor writes it.
     */
    val adid: String
        get() = deviceId
}
