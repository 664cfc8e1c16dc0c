/*
 * Text styling reused by titles, buttons, items and point cards, with a nested start, centre or
 * end alignment.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * How a text is drawn: its font, the most lines shown (0 for no limit) and its alignment.
 */
data class Text(
    val font: Font,
    val maxLines: Int,
    val align: Align,
) {
    enum class Align {
        START,
        CENTER,
        END,
    }
}
