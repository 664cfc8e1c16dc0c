package li.yapp.sdk.features.atom.data.api

import com.google.gson.annotations.SerializedName

/**
 * Asks /api/v1/atom/data for one block's content, with the device's location when the block wants
 * it and the member's web session cookie for a point card.
 */
data class AtomDataRequestJSON(
    @SerializedName("page_id") val pageId: String,
    @SerializedName("block_id") val blockId: String,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("cookie") val cookie: String? = null,
)
