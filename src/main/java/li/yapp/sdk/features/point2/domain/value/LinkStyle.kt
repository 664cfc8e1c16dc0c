/*
 * Opening styles of a cell's link, plus UNKNOWN for neither.
 */
package li.yapp.sdk.features.point2.domain.value

/**
 * How a link of the card opens: over the whole screen or in a bottom sheet.
 */
enum class LinkStyle {
    FULL_SCREEN,
    BOTTOM_SHEET,
    UNKNOWN,
}
