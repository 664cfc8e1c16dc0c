/*
 * Response model for one block's data request. items holds the entries of list-style blocks, each
 * with its own type, content, appearance, action and tracking. point_card is typed as a raw
 * JsonElement, so the outer Gson pass leaves it unparsed and PointCard is read from it separately.
 * Every field is nullable, so an empty body object gives null items and a null point_card.
 */
package li.yapp.sdk.features.atom.data.api

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A block's content from /api/v1/atom/data: the items of a list block, or the point card (read by
 * the point card mapper).
 */
data class AtomDataJSON(
    @SerializedName("items") val items: List<Item>? = null,
    @SerializedName("point_card") val pointCard: JsonElement? = null,
) {
    /**
     * type is "horizontal_a" .. "horizontal_c", "vertical_a" .. "vertical_e", "card_a" ..
     * "card_c", "image_a", "text_a" or "video_a".
     */
    data class Item(
        @SerializedName("type") val type: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("texts") val texts: List<String>? = null,
        @SerializedName("video_url") val videoUrl: String? = null,
        @SerializedName("placeholder_image_url") val placeholderImageUrl: String? = null,
        @SerializedName("appearance") val appearance: AppearanceJSON? = null,
        @SerializedName("action") val action: ActionJSON? = null,
        @SerializedName("event_tracking") val eventTracking: EventTrackingJSON? = null,
    )

    /**
     * The point card: logged_in false shows no_login; otherwise code_type ("barcode" or "qrcode"),
     * code, point and unit.
     */
    data class PointCard(
        @SerializedName("logged_in") val loggedIn: Boolean? = null,
        @SerializedName("code_type") val codeType: String? = null,
        @SerializedName("code") val code: String? = null,
        @SerializedName("point") val point: String? = null,
        @SerializedName("unit") val unit: String? = null,
        @SerializedName("no_login") val noLogin: NoLogin? = null,
    ) {
        /**
         * What a point card shows to a member who isn't logged in: an image, a text and a button.
         * The button's link and tracking use the same ActionJSON and EventTrackingJSON as every
         * other tap, and its styling comes from AppearanceJSON's no_login_image, no_login_text and
         * no_login_button.
         */
        data class NoLogin(
            @SerializedName("image_url") val imageUrl: String? = null,
            @SerializedName("text") val text: String? = null,
            @SerializedName("button_text") val buttonText: String? = null,
            @SerializedName("action") val action: ActionJSON? = null,
            @SerializedName("event_tracking") val eventTracking: EventTrackingJSON? = null,
        )
    }
}
