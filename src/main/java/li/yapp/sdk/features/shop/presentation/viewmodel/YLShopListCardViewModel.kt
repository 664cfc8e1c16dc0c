/*
 * setCell copies one shop's fields into LiveData that the card's views can observe, and keeps the
 * shop for the id and analytics getters. Before setCell, every value and getter returns "".
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData

/**
 * One card of the map's shop pager: the shop's title, address, picture and distance, and its
 * favourite mark. config is the app's design settings.
 */
class YLShopListCardViewModel(config: Map<String, String>) {

    val title = MutableLiveData("")
    val address = MutableLiveData("")
    val imageUrl = MutableLiveData("")
    val distance = MutableLiveData("")

    var isFavorite: Boolean = false

    private var cell: YLShopDetailData? = null

    fun setCell(cell: YLShopDetailData) {
        this.cell = cell
        // isFavorite is a plain field, not LiveData, so changing it later does not update
        // observers.
        isFavorite = cell.isFavorite
        title.value = cell.title
        address.value = cell.address
        // Only the first photo is used; a shop without photos gets "".
        imageUrl.value = cell.imageUrls.firstOrNull().orEmpty()
        // A distance of 2.35 becomes "2.3km" or "2.4km" depending on rounding, and no distance
        // gives "". The separator follows the default locale.
        distance.value = cell.locationDistance?.let { String.format("%.1fkm", it.distance) }.orEmpty()
    }

    fun getId(): String = cell?.id.orEmpty()

    fun getCategory(): String = cell?.analyticsEvent?.category.orEmpty()

    fun getLabel(): String = cell?.analyticsEvent?.label.orEmpty()
}
