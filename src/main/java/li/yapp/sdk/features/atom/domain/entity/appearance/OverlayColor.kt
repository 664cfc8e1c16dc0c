package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * The gradient (ARGB, top to bottom) laid over an image under a card's text, so the text stays
 * readable.
 */
data class OverlayColor(
    val topColor: Int,
    val bottomColor: Int,
)
