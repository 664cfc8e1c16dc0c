package li.yapp.sdk.features.atom.data.api

import com.google.gson.annotations.SerializedName

/**
 * A link: its address, MIME type and rel.
 */
data class ActionJSON(
    @SerializedName("href") val href: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("rel") val rel: String? = null,
)

/**
 * The category and label a tap is tracked under.
 */
data class EventTrackingJSON(
    @SerializedName("category") val category: String? = null,
    @SerializedName("label") val label: String? = null,
)
