package li.yapp.sdk.features.valvilia.presentation.model

/**
 * One page of a product search; hasNext tells whether a next page may follow.
 */
data class YLValviLiaListData(
    val itemList: List<YLValviLiaCell>,
    val screenNameId: String,
    val countText: String,
    val cartUrl: String,
    val hasNext: Boolean,
)
