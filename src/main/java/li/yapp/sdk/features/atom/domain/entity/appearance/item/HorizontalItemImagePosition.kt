/*
 * Read through ItemAppearance.horizontalImagePosition, with START and END rather than left and
 * right.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.item

/**
 * The side of a horizontal item its image sits on.
 */
enum class HorizontalItemImagePosition {
    START,
    END,
}
