/*
 * Builds a PointCardLayout from YLPointCardJSON. Missing or unparsable values fall back to
 * defaults: a black background and black text, a white close button, the landscape design and
 * empty strings. At most three groups of cells are kept, and each cell becomes a plain component
 * or, for type "point", a component with scaled text settings. pickForDensity and parseColor are
 * the shared helpers.
 */
package li.yapp.sdk.features.point2.data

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity

import li.yapp.sdk.features.point2.data.api.YLPointCardJSON
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.TextAppearance
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.domain.value.LinkStyle

/**
 * Turns the server's point card into what the screen shows. Text sizes are multiplied by the
 * card's [scale] (its short side over 300 dp), images picked for the screen [density].
 */
object PointCardLayoutMapper {
    /**
     * Text size used when a point cell has no font size, before scaling.
     */
    private const val DEFAULT_FONT_SIZE = 14f
    /**
     * Groups after the third are dropped.
     */
    private const val MAX_GROUPS = 3

    /**
     * Null when a signed-in card carries no card to show.
     */
    fun mapToEntity(
        json: YLPointCardJSON,
        errorMessage: String,
        fromCache: Boolean,
        scale: Float,
        density: Float,
    ): PointCardLayout? {
        val card = json.card
        // A signed-out response without card data still maps: landscape, no barcode, no groups and
        // fullBrightness false.
        if (json.authentication && card == null) return null
        val appearance = json.appearance
        // Colours go through parseColor, so an empty or bad background colour gives black and a
        // bad close-button colour gives white; empty background image URLs are dropped, any design
        // other than "portrait" is landscape, and only "full" turns on full brightness.
        return PointCardLayout(
            authentication = json.authentication,
            errorMessage = errorMessage,
            fromCache = fromCache,
            authInfo = PointCardLayout.AuthInfo(json.auth?.url.orEmpty()),
            appearance = PointCardLayout.Appearance(
                color = parseColor(appearance?.backgroundColor, Color.BLACK),
                imageUrls = appearance?.backgroundImageUrls.orEmpty().filter { it.isNotEmpty() },
                movieUrl = appearance?.backgroundMovieUrl.orEmpty(),
            ),
            closeButton = PointCardLayout.CloseButton(
                PointCardLayout.CloseButtonAppearance(parseColor(appearance?.closeButtonColor, Color.WHITE)),
            ),
            entry = PointCardLayout.Entry(
                cardDesign = if (card?.design == "portrait") CardDesign.PORTRAIT else CardDesign.LANDSCAPE,
                barcode = card?.code?.let { code ->
                    val value = code.value.orEmpty()
                    // An empty code value gives no barcode; otherwise the type string goes to
                    // apiStringToCodeType together with the value.
                    if (value.isEmpty()) null else PointCardLayout.Barcode(apiStringToCodeType(code.type.orEmpty(), value), value)
                },
                fullBrightness = card?.brightness == "full",
                groups = card?.groups.orEmpty().take(MAX_GROUPS).map { group ->
                    PointCardLayout.Group(group.cells.orEmpty().map { mapCell(it, scale, density) })
                },
            ),
        )
    }

    private fun mapCell(cell: YLPointCardJSON.Cell, scale: Float, density: Float): PointCardLayout.Component {
        // A missing link gives an empty url; a style other than the two known strings, or no
        // style, is UNKNOWN.
        val link = PointCardLayout.Link(
            url = cell.link?.url.orEmpty(),
            style = when (cell.link?.style) {
                "full_screen" -> LinkStyle.FULL_SCREEN
                "bottom_sheet" -> LinkStyle.BOTTOM_SHEET
                else -> LinkStyle.UNKNOWN
            },
        )
        // Missing tracking fields become empty strings.
        val eventTracking = PointCardLayout.EventTracking(
            category = cell.eventTracking?.category.orEmpty(),
            action = cell.eventTracking?.action.orEmpty(),
            label = cell.eventTracking?.label.orEmpty(),
        )
        // The cell's image URLs are read as 1x, 2x and 3x, and one of them is picked for the
        // density.
        val componentAppearance = PointCardLayout.ComponentAppearance(pickForDensity(cell.imageUrls.orEmpty(), density))
        // Any type other than "point", including no type, yields a plain component without text
        // settings.
        if (cell.type != "point") {
            return PointCardLayout.Component(link, eventTracking, componentAppearance, false)
        }
        val font = cell.font
        // Example: no font size and a scale of 1.2 give 14 * 1.2 = 16.8; a unitSize of 10 then
        // gives a unit size of 12, and no unitSize reuses 16.8.
        val size = (font?.size ?: DEFAULT_FONT_SIZE) * scale
        return PointCardLayout.PointComponent(
            link = link,
            eventTracking = eventTracking,
            componentAppearance = componentAppearance,
            text = cell.text.orEmpty(),
            textAppearance = TextAppearance(
                color = parseColor(font?.color, Color.BLACK),
                size = size,
                style = when (font?.style) {
                    "bold" -> Typeface.BOLD
                    "italic" -> Typeface.ITALIC
                    "bold_italic" -> Typeface.BOLD_ITALIC
                    else -> Typeface.NORMAL
                },
                align = when (font?.align) {
                    "center" -> Gravity.CENTER_HORIZONTAL
                    "right" -> Gravity.END
                    else -> Gravity.START
                },
            ),
            unit = cell.unit.orEmpty(),
            unitFontSize = cell.unitSize?.let { it * scale } ?: size,
            hasAnimation = cell.animation,
        )
    }

    /**
     * The image of a list of 1x, 2x and 3x images that fits [density]; the largest one there is
     * when the list is shorter; empty for an empty list.
     */
    fun pickForDensity(urls: List<String>, density: Float): String {
        if (urls.isEmpty()) return ""
        val index = when {
            // Example: density 2.625 gives index 2, which with only two URLs is capped at 1, so
            // the 2x image is used; density 1.5 picks the 2x image directly.
            density <= 1f -> 0
            density <= 2f -> 1
            else -> 2
        }
        return urls[index.coerceAtMost(urls.lastIndex)]
    }

    /**
     * Color.parseColor throws on a string it can't read; that failure, null and an empty string
     * all give the default.
     */
    private fun parseColor(value: String?, default: Int): Int =
        value?.takeIf { it.isNotEmpty() }?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default
}
