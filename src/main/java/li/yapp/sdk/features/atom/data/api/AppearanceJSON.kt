/*
 * Gson models for the appearance object used at every level of an atom page: a flat set of
 * optional fields plus nested classes for rects, backgrounds, borders, text, images, buttons and
 * carousel settings. Nothing here checks values; the mappers turn strings such as alignment,
 * ratio, size or play type into enums, and any unknown string falls to their default branch. The
 * point_text, unit_text and no_login_* fields serve the point card, while video_aspect_ratio,
 * placeholder, play_type and the two button flags serve the video block.
 */
package li.yapp.sdk.features.atom.data.api

import com.google.gson.annotations.SerializedName

/**
 * The appearance of a page, space, group, block or item as the server gives it. Each kind reads the
 * fields it needs; a missing field is null (Gson ignores Kotlin nullability) and its mapper uses a
 * default. Colours are "#RRGGBB" or "#AARRGGBB", lengths are dp.
 */
data class AppearanceJSON(
    @SerializedName("margin") val margin: RectJSON? = null,
    @SerializedName("padding") val padding: RectJSON? = null,
    @SerializedName("elevation") val elevation: Float? = null,
    @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @SerializedName("background") val background: BackgroundJSON? = null,
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("border") val border: BorderJSON? = null,
    @SerializedName("text") val text: TextJSON? = null,
    @SerializedName("texts") val texts: List<TextJSON>? = null,
    @SerializedName("text_margins") val textMargins: List<RectJSON>? = null,
    @SerializedName("image") val image: ImageJSON? = null,
    @SerializedName("image_margin") val imageMargin: RectJSON? = null,
    @SerializedName("image_position") val imagePosition: String? = null,
    @SerializedName("text_position") val textPosition: String? = null,
    @SerializedName("button") val button: ButtonJSON? = null,
    @SerializedName("button_alignment") val buttonAlignment: String? = null,
    @SerializedName("button_width") val buttonWidth: String? = null,
    @SerializedName("disclosure_indicator") val disclosureIndicator: DisclosureIndicatorJSON? = null,
    @SerializedName("gap") val gap: Float? = null,
    @SerializedName("column_count") val columnCount: Int? = null,
    @SerializedName("item_width_fraction") val itemWidthFraction: Float? = null,
    @SerializedName("loop") val loop: Boolean? = null,
    @SerializedName("animation") val animation: AnimationJSON? = null,
    @SerializedName("pagination_control") val paginationControl: PaginationControlJSON? = null,
    @SerializedName("indicator") val indicator: IndicatorJSON? = null,
    @SerializedName("video_aspect_ratio") val videoAspectRatio: String? = null,
    @SerializedName("placeholder") val placeholder: ImageJSON? = null,
    @SerializedName("full_screen_button_hidden") val fullScreenButtonHidden: Boolean? = null,
    @SerializedName("sound_button_hidden") val soundButtonHidden: Boolean? = null,
    @SerializedName("play_type") val playType: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("point_text") val pointText: TextJSON? = null,
    @SerializedName("unit_text") val unitText: TextJSON? = null,
    @SerializedName("no_login_image") val noLoginImage: ImageJSON? = null,
    @SerializedName("no_login_text") val noLoginText: TextJSON? = null,
    @SerializedName("no_login_button") val noLoginButton: ButtonJSON? = null,
) {
    // Four edge lengths turned into a rect by toRectDp. It is used for margin, padding and image
    // margin, and as a border's width, so each side can carry its own value.
    data class RectJSON(
        @SerializedName("left") val left: Float? = null,
        @SerializedName("top") val top: Float? = null,
        @SerializedName("right") val right: Float? = null,
        @SerializedName("bottom") val bottom: Float? = null,
    )

    // Read by BackgroundAppearanceMapper into a Background of colour and image URL. The two fields
    // are independent, and ButtonJSON reuses this class for a button's background.
    data class BackgroundJSON(
        @SerializedName("color") val color: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
    )

    // Read by BorderAppearanceMapper. Because width is a RectJSON, each side has its own width;
    // for example, {"bottom": 1} sets only the bottom edge and leaves the others to toRectDp's
    // handling of null.
    data class BorderJSON(
        @SerializedName("color") val color: String? = null,
        @SerializedName("width") val width: RectJSON? = null,
    )

    /**
     * style is "normal", "bold", "italic" or "bold_italic"; align is "start", "center" or "end";
     * max_lines 0 or missing means no limit.
     */
    data class TextJSON(
        @SerializedName("color") val color: String? = null,
        @SerializedName("size") val size: Float? = null,
        @SerializedName("style") val style: String? = null,
        @SerializedName("max_lines") val maxLines: Int? = null,
        @SerializedName("align") val align: String? = null,
    )

    /**
     * aspect_ratio is "W:H" or "auto"; trim is "inscribed" or "circumscribed"; error_content is
     * "none", "asset", "no_image" or "progress".
     */
    data class ImageJSON(
        @SerializedName("width_fraction") val widthFraction: Float? = null,
        @SerializedName("aspect_ratio") val aspectRatio: String? = null,
        @SerializedName("trim") val trim: String? = null,
        @SerializedName("corner_radius") val cornerRadius: Float? = null,
        @SerializedName("vertical_alignment") val verticalAlignment: String? = null,
        @SerializedName("error_content") val errorContent: String? = null,
        @SerializedName("no_image_background_color") val noImageBackgroundColor: String? = null,
        @SerializedName("overlay_color") val overlayColor: OverlayColorJSON? = null,
    )

    // The value of ImageJSON.overlay_color: two separate colour strings, top and bottom, in the
    // colour formats given in the class comment.
    data class OverlayColorJSON(
        @SerializedName("top") val top: String? = null,
        @SerializedName("bottom") val bottom: String? = null,
    )

    // Read by ButtonAppearanceMapper. Only icon_position "end" puts the icon at the end;
    // text_hidden and icon_hidden default to false, and align falls back to center. It is reused
    // for no_login_button.
    data class ButtonJSON(
        @SerializedName("background") val background: BackgroundJSON? = null,
        @SerializedName("border") val border: BorderJSON? = null,
        @SerializedName("margin") val margin: RectJSON? = null,
        @SerializedName("padding") val padding: RectJSON? = null,
        @SerializedName("corner_radius") val cornerRadius: Float? = null,
        @SerializedName("elevation") val elevation: Float? = null,
        @SerializedName("gap") val gap: Float? = null,
        @SerializedName("text") val text: TextJSON? = null,
        @SerializedName("text_hidden") val textHidden: Boolean? = null,
        @SerializedName("icon_hidden") val iconHidden: Boolean? = null,
        @SerializedName("icon_position") val iconPosition: String? = null,
        @SerializedName("align") val align: String? = null,
    )

    /**
     * position is "none", "text_contents" or "contents"; a missing icon_color keeps the icon's own
     * colours.
     */
    data class DisclosureIndicatorJSON(
        @SerializedName("position") val position: String? = null,
        @SerializedName("icon_url") val iconUrl: String? = null,
        @SerializedName("icon_color") val iconColor: String? = null,
        @SerializedName("icon_size") val iconSize: Float? = null,
        @SerializedName("content_margin") val contentMargin: Float? = null,
    )

    // Read by mapCarousel: missing auto_scroll and scale are false, and a missing interval or
    // duration takes the mapper's DEFAULT_INTERVAL (3000) or DEFAULT_DURATION (500).
    data class AnimationJSON(
        @SerializedName("auto_scroll") val autoScroll: Boolean? = null,
        @SerializedName("interval") val interval: Int? = null,
        @SerializedName("duration") val duration: Int? = null,
        @SerializedName("scale") val scale: Boolean? = null,
    )

    // In mapCarousel a missing hidden is true, so this control shows only when the server sends
    // hidden false; size and offset go through toDp.
    data class PaginationControlJSON(
        @SerializedName("hidden") val hidden: Boolean? = null,
        @SerializedName("left_image_url") val leftImageUrl: String? = null,
        @SerializedName("right_image_url") val rightImageUrl: String? = null,
        @SerializedName("size") val size: Float? = null,
        @SerializedName("offset") val offset: Float? = null,
    )

    /**
     * position is "overlap" or "bottom"; shape is "circle" or "line".
     */
    data class IndicatorJSON(
        @SerializedName("hidden") val hidden: Boolean? = null,
        @SerializedName("position") val position: String? = null,
        @SerializedName("offset") val offset: Float? = null,
        @SerializedName("shape") val shape: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("active_color") val activeColor: String? = null,
        @SerializedName("circle_size") val circleSize: Float? = null,
        @SerializedName("circle_gap") val circleGap: Float? = null,
        @SerializedName("line_width") val lineWidth: Float? = null,
        @SerializedName("line_height") val lineHeight: Float? = null,
        @SerializedName("line_rounded") val lineRounded: Boolean? = null,
        @SerializedName("line_gap") val lineGap: Float? = null,
    )
}
