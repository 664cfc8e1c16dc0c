package li.yapp.sdk.features.atom.domain.entity.appearance.page

/**
 * The page's own colour (ARGB) behind its spaces.
 */
data class PageAppearance(
    val backgroundColor: Int,
)
