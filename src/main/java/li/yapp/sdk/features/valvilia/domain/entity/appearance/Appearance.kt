package li.yapp.sdk.features.valvilia.domain.entity.appearance

/**
 * The store's look, one part per screen.
 */
data class Appearance(
    val listView: ListAppearance,
    val detailView: DetailViewAppearance,
    val searchView: SearchViewAppearance,
    val freeWordSearchView: FreeWordSearchViewAppearance,
)
