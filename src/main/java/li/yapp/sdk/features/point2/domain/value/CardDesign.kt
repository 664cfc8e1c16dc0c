/*
 * Card orientation; the view model lays out only PORTRAIT upright.
 */
package li.yapp.sdk.features.point2.domain.value

/**
 * Whether the card is laid out upright or sideways.
 */
enum class CardDesign {
    PORTRAIT,
    LANDSCAPE,
}
