/*
 * setCells converts list cells into detail data through the use case, derives the bounds, clamps
 * the selected index and publishes the cells. Observers of cells therefore find initialBounds and
 * currentIndex already updated. Favourite changes and marker removal mutate the published objects
 * in place without a new emission. The visibility LiveData hold View constants for data binding;
 * the map starts invisible and the shop list visible.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLngBounds
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.usecase.YLShopMapUseCase

/**
 * The map of shops: the shops shown (one pin and one pager card each), which one is selected,
 * the area that shows them all, and what is visible (map, empty message, shop pager).
 */
class YLShopMapViewModel(private val useCase: YLShopMapUseCase) : ViewModel() {

    val cells = MutableLiveData<List<YLShopDetailData>>()

    /**
     * The signature of the list the cells came from; an unchanged one keeps the map as it is.
     */
    var signature: String = ""

    /**
     * Kept in range only by setCells; a direct assignment can point past the list, and currentCell
     * is then null.
     */
    var currentIndex: Int = 0

    val currentCell: YLShopDetailData?
        get() = getCell(currentIndex)

    /**
     * The area holding every shop, used for the first camera position; null without places.
     */
    var initialBounds: LatLngBounds? = null
        private set

    val defaultZoomLevel: Float = DEFAULT_ZOOM_LEVEL

    /**
     * Starts at the default of 15 and can be changed to keep the user's zoom.
     */
    var zoomLevel: Float = DEFAULT_ZOOM_LEVEL

    val emptyMessageVisibility = MutableLiveData(View.GONE)
    val mapVisibility = MutableLiveData(View.INVISIBLE)
    val shopListVisibility = MutableLiveData(View.VISIBLE)

    /**
     * The app's design settings, which the shop cards are drawn with.
     */
    var designConfig: Map<String, String> = emptyMap()
        private set

    fun setDesignConfig(config: Map<String, String>) {
        designConfig = config
    }

    fun setCells(cells: List<YLShopCell>) = setCells(cells, 0)

    /**
     * Shows cells with the one at index selected.
     */
    fun setCells(cells: List<YLShopCell>, index: Int) {
        // The bounds are computed from the converted data, so they cover the same shops that get
        // pins.
        val data = useCase.toDetailData(cells)
        initialBounds = useCase.bounds(data)
        // With 4 shops, index 7 becomes 3 and -2 becomes 0; an empty list gives 0.
        currentIndex = index.coerceIn(0, (data.size - 1).coerceAtLeast(0))
        // Assigned last, so observers read the new bounds and index.
        this.cells.value = data
    }

    /**
     * Returns null for an index out of range or when no cells are set.
     */
    fun getCell(index: Int): YLShopDetailData? = cells.value?.getOrNull(index)

    /**
     * The position of the shop with id, or -1 when it is not shown.
     */
    fun getIndex(id: String): Int = cells.value?.indexOfFirst { it.id == id } ?: -1

    fun setFavorite(id: String, isFavorite: Boolean) {
        // Changes every shown copy of the shop in place without setting cells again, so observers
        // are not notified and must redraw themselves.
        cells.value?.filter { it.id == id }?.forEach { it.isFavorite = isFavorite }
    }

    fun clearAllMarker() {
        cells.value?.forEach {
            // Each marker is removed from the map and dropped, so no cell still refers to a
            // removed marker.
            it.marker?.remove()
            it.marker = null
        }
    }

    fun setShopListVisibility(visible: Boolean) {
        // Hidden lists become INVISIBLE, not GONE, so they keep their layout space.
        shopListVisibility.value = if (visible) View.VISIBLE else View.INVISIBLE
    }

    class Factory(private val useCase: YLShopMapUseCase) : ViewModelProvider.Factory {
        /**
         * Always builds a YLShopMapViewModel, whatever class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = YLShopMapViewModel(useCase) as T
    }

    companion object {
        private const val DEFAULT_ZOOM_LEVEL = 15f
    }
}
