/*
 * Mirrors the server's point-card JSON for Gson, which fills these fields by reflection, vals
 * included, under the keys named by @SerializedName. @Keep stops shrinking from renaming or
 * dropping the classes that reflection needs. Gson builds each object through the no-argument
 * constructor that the initializers give it. So a key missing from the response leaves its field
 * null, or false for the two Booleans. The nesting follows the JSON: card holds a code and groups,
 * each group holds cells, and each cell holds its font, link and event tracking.
 */
package li.yapp.sdk.features.point2.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The point card as the server sends it. With authentication false the member is not signed in:
 * auth tells where to sign in, and card may be absent.
 */
@Keep
class YLPointCardJSON {
    /**
     * When the key is missing this stays false, which reads as not signed in.
     */
    @SerializedName("authentication")
    val authentication: Boolean = false

    /**
     * Null when the response carries no message.
     */
    @SerializedName("error_message")
    val errorMessage: String? = null

    @SerializedName("auth")
    val auth: Auth? = null

    @SerializedName("appearance")
    val appearance: Appearance? = null

    @SerializedName("card")
    val card: Card? = null

    @Keep
    class Auth {
        @SerializedName("url")
        val url: String? = null
    }

    /**
     * Colours are "#RRGGBB" or "#AARRGGBB"; background_image_urls lists one image a screen density
     * (1x, 2x, 3x).
     */
    @Keep
    class Appearance {
        @SerializedName("background_color")
        val backgroundColor: String? = null

        @SerializedName("background_image_urls")
        val backgroundImageUrls: List<String>? = null

        @SerializedName("background_movie_url")
        val backgroundMovieUrl: String? = null

        @SerializedName("close_button_color")
        val closeButtonColor: String? = null
    }

    /**
     * design is "portrait" or "landscape"; brightness "full" turns the screen up while the card
     * shows.
     */
    @Keep
    class Card {
        @SerializedName("design")
        val design: String? = null

        @SerializedName("brightness")
        val brightness: String? = null

        @SerializedName("code")
        val code: Code? = null

        /**
         * Null when the key is missing, not an empty list.
         */
        @SerializedName("groups")
        val groups: List<Group>? = null
    }

    /**
     * type is one of code39, qrcode, jan, ean8, nw-7, ean13, int25, code128.
     */
    @Keep
    class Code {
        @SerializedName("type")
        val type: String? = null

        @SerializedName("value")
        val value: String? = null
    }

    @Keep
    class Group {
        @SerializedName("cells")
        val cells: List<Cell>? = null
    }

    /**
     * type "point" shows text and unit over the image, any other type the image alone.
     */
    @Keep
    class Cell {
        @SerializedName("type")
        val type: String? = null

        @SerializedName("image_urls")
        val imageUrls: List<String>? = null

        @SerializedName("text")
        val text: String? = null

        @SerializedName("unit")
        val unit: String? = null

        /**
         * Boxed, so a missing size stays null rather than becoming 0.
         */
        @SerializedName("unit_size")
        val unitSize: Float? = null

        /**
         * Defaults to false when the key is absent, so counting up has to be asked for.
         */
        @SerializedName("animation")
        val animation: Boolean = false

        @SerializedName("font")
        val font: Font? = null

        @SerializedName("link")
        val link: Link? = null

        @SerializedName("event_tracking")
        val eventTracking: EventTracking? = null
    }

    /**
     * size in points of a card 300 points on its short side; style "bold", "italic",
     * "bold_italic" or "normal"; align "left", "center" or "right".
     */
    @Keep
    class Font {
        @SerializedName("color")
        val color: String? = null

        /**
         * Null, not 0, when the key is absent.
         */
        @SerializedName("size")
        val size: Float? = null

        @SerializedName("style")
        val style: String? = null

        @SerializedName("align")
        val align: String? = null
    }

    /**
     * style is "full_screen" or "bottom_sheet".
     */
    @Keep
    class Link {
        @SerializedName("url")
        val url: String? = null

        @SerializedName("style")
        val style: String? = null
    }

    @Keep
    class EventTracking {
        @SerializedName("category")
        val category: String? = null

        @SerializedName("action")
        val action: String? = null

        @SerializedName("label")
        val label: String? = null
    }
}
