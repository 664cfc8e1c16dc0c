/*
 * Header model for the list's sections. prefecture defaults to an empty string, so Favorite and
 * Nearest headers can be built from the section type alone.
 */
package li.yapp.sdk.features.shop.domain.entity

/**
 * A section header of the shop list: favourites, nearest shops, or one prefecture (named by
 * prefecture).
 */
data class YLShopListCell(
    val sectionType: SectionType,
    val prefecture: String = "",
) {
    enum class SectionType {
        Favorite,
        Nearest,
        Pref,
    }
}
