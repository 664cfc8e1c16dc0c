package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * The colour (ARGB) laid over an image under a card's text, so the text stays readable.
 */
data class OverlayColor(
    val color: Int,
)
