/*
 * A flat list of per-block properties, matched to the AtomLayoutJSON blocks by id when
 * LayoutMapper builds the page.
 */
package li.yapp.sdk.features.atom.data.api

import com.google.gson.annotations.SerializedName

/**
 * What a page's blocks say and where they lead, from /api/v1/atom/property/{id}, by block id.
 */
data class AtomPropertyJSON(
    @SerializedName("blocks") val blocks: List<Block>? = null,
) {
    /**
     * One entry carries every field any block kind may use: text and button text, an icon, a video
     * with its placeholder, a cookie URL, and two link and tracking pairs, one for the block
     * itself and one for its button.
     */
    data class Block(
        @SerializedName("id") val id: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("button_text") val buttonText: String? = null,
        @SerializedName("icon_url") val iconUrl: String? = null,
        @SerializedName("video_url") val videoUrl: String? = null,
        @SerializedName("placeholder_image_url") val placeholderImageUrl: String? = null,
        @SerializedName("cookie_url") val cookieUrl: String? = null,
        @SerializedName("action") val action: ActionJSON? = null,
        @SerializedName("event_tracking") val eventTracking: EventTrackingJSON? = null,
        @SerializedName("button_action") val buttonAction: ActionJSON? = null,
        @SerializedName("button_event_tracking") val buttonEventTracking: EventTrackingJSON? = null,
    )
}
