/*
 * Fixed left, centre or right placement, used by buttons and button blocks.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

enum class HorizontalAlignment {
    Left,
    Center,
    Right,
}
