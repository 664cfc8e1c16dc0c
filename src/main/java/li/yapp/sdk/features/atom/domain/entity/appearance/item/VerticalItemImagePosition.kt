/*
 * Read through ItemAppearance.verticalImagePosition, the vertical counterpart of
 * HorizontalItemImagePosition.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.item

/**
 * Whether a vertical item's image sits above or below its text.
 */
enum class VerticalItemImagePosition {
    TOP,
    BOTTOM,
}
