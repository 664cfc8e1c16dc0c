package li.yapp.sdk.model.gson

import androidx.annotation.Keep
import com.google.gson.JsonObject

/**
 * One upload of analytics records to the data hub: the app's content code, the device's id, and
 * the queued records.
 */
@Keep
data class YLAnalyticsRequest(
    val sku: String,
    val uuid: String,
    val events: List<JsonObject>,
)
