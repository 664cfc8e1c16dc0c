/*
 * Loads shop list and detail data through the shop use case, marks the shops found in the stored
 * favorite IDs, and arranges the list as shops sorted by distance from the current location,
 * favorites, and shops grouped by prefecture. Nothing is published to the cells LiveData until
 * both the request and the location lookup are flagged finished, so renderCells must run again
 * after the later of the two. Results and errors reach the screen through the CallBack that the
 * view sets. Coroutines run on a lazily created main-thread scope, and Rx requests run on the io
 * scheduler and deliver on the main thread.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.app.Application
import android.location.Location

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopData
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell.SectionType
import li.yapp.sdk.features.shop.domain.extension.calculateDistance
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.model.gson.YLAnalyticsScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.LinkedHashMap

class YLShopViewModel(application: Application, private val shopUseCase: YLShopUseCase, private val favoriteUseCase: FavoriteUseCase) : AndroidViewModel(application) {

    /**
     * Every method is invoked from the main thread, either from the Main.immediate scope or after
     * observeOn(mainThread).
     */
    interface CallBack {
        fun finishFavorite(favoriteId: String, isFavorite: Boolean)
        fun sendEventForShopFavorite(category: String?, label: String?, isFavorite: Boolean)
        fun showNetworkWarning()
        fun showDetailErrorSnackbar()
        fun showListErrorSnackbar()
        fun setDetailData(detailData: YLShopDetailData)
    }

    companion object {
        /**
         * Passed as the limit to calculateDistance for every distance computed here, in both the
         * list and the detail paths.
         */
        const val MAX_DISPLAY_DISTANCE = 100.0
        /**
         * Upper bound on how many cells createNearestSectionCells returns.
         */
        const val MAX_NEAR_CELL_SIZE = 5
        const val TAG = "YLShopViewModel"
    }

    private var location: Location? = null
    /**
     * Together with finishedRequest, gates renderCells: both must be true before anything is
     * rendered.
     */
    private var finishedGetLocation = false
    private var finishedRequest = false
    /**
     * When true, renderCells refreshes favorite flags on the held cells and may clear the
     * signature.
     */
    private var isCache = false
    private var callBack: CallBack? = null
    private var screenNameId: String? = null
    private var contentBackgroundColor: Int = 0
    private var scope: CoroutineScope? = null

    /**
     * Created on first use and again after onCleared nulls it; SupervisorJob keeps one failed
     * child from cancelling the others.
     */
    private fun getScope(): CoroutineScope {
        if (scope == null) scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        return scope!!
    }

    /**
     * Cells are mutated in place (isFavorite, locationDistance), so nearestCells and the
     * prefecture lists see the same objects.
     */
    private var allCells = emptyList<YLShopCell>()
    private var cells = MutableLiveData<List<YLShopCell>>()
    private var signature = ""
    private var nearestCells = emptyList<YLShopCell>()
    private var favoriteCells = emptyList<YLShopCell>()
    /**
     * Iteration order is the display order, and renderCells stores only non-empty lists.
     */
    private var prefectureCells = LinkedHashMap<String, ArrayList<YLShopCell>>()
    private var mapTransitionType: YLShopFragment.MapTransitionType = YLShopFragment.MapTransitionType.Map
    private var analytics: YLAnalyticsScreen = YLAnalyticsScreen()
    private var designConfig: YLShopData.DesignConfig = YLShopData.DesignConfig()

    fun getAnalytics(): YLAnalyticsScreen {
        return analytics
    }

    fun getCallBack(): CallBack? {
        return callBack
    }

    fun getCells(): MutableLiveData<List<YLShopCell>> {
        return cells
    }

    fun getContentBackgroundColor(): Int {
        return contentBackgroundColor
    }

    fun getDesignConfig(): YLShopData.DesignConfig {
        return designConfig
    }

    fun getFinishedGetLocation(): Boolean {
        return finishedGetLocation
    }

    fun getFinishedRequest(): Boolean {
        return finishedRequest
    }

    fun getLocation(): Location? {
        return location
    }

    fun getMapTransitionType(): YLShopFragment.MapTransitionType {
        return mapTransitionType
    }

    /**
     * Flattens the prefecture lists in map order, so the list follows the prefecture order built
     * in renderCells.
     */
    fun getPrefSectionCells(): List<YLShopCell> {
        val result: MutableList<YLShopCell> = mutableListOf()
        prefectureCells.forEach { (_, v) ->
            if (v.isNotEmpty())
                result.addAll(v)
        }
        return result
    }

    fun getScreenNameId(): String? {
        return screenNameId
    }

    /**
     * For a prefecture that has no key in prefectureCells this returns null.
     */
    fun getSectionCells(cell: YLShopListCell): List<YLShopCell>? {
        return when (cell.sectionType) {
            SectionType.Favorite -> favoriteCells
            SectionType.Nearest -> nearestCells
            SectionType.Pref -> prefectureCells[cell.prefecture]
        }
    }

    fun getSignature(): String {
        return signature
    }

    fun isCache(): Boolean {
        return isCache
    }

    fun isSearchIconVisible(): Boolean {
        return allCells.size > 1 && mapTransitionType == YLShopFragment.MapTransitionType.Map
    }

    /**
     * If reading favorite IDs fails, no request is made. The online check is taken before the
     * request, and the warning is shown only when data arrives while offline.
     */
    fun reloadListData(requestUrl: String) {
        getScope().launch {
            val isOnline = YLNetworkUtil.isOnline(getApplication<Application>())
            val favoriteIds = favoriteUseCase.getFavoriteIds().getOrNull()
            if (favoriteIds == null) callBack?.showListErrorSnackbar()
            else {
                shopUseCase.reloadListData(requestUrl, favoriteIds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            if (!isOnline) callBack?.showNetworkWarning()
                            setSignature(data.signature)
                            setAnalytics(data.analytics)
                            setScreenNameId(data.id)
                            setDesignConfig(data.designConfig)
                            setContentBackgroundColor(data.designConfig.contentBackgroundColor)
                            allCells = data.cells
                            // Must be set before renderCells, which otherwise returns early.
                            setFinishedRequest(true)
                            renderCells()
                        }, {
                            // finishedRequest is left unchanged here, so the list is not rendered
                            // from this path.
                            callBack?.showListErrorSnackbar()
                        }, {
                            // On completion the request is also marked finished and the list is
                            // rendered again from whatever allCells holds.
                            setFinishedRequest(true)
                            renderCells()
                        })
            }
        }
    }

    /**
     * Same flow as reloadListData, but the result goes straight to the callback and is not stored.
     */
    fun reloadDetailData(requestUrl: String) {
        getScope().launch {
            val isOnline = YLNetworkUtil.isOnline(getApplication<Application>())
            val favoriteIds = favoriteUseCase.getFavoriteIds().getOrNull()
            if (favoriteIds == null) callBack?.showDetailErrorSnackbar()
            else {
                shopUseCase.reloadDetailData(requestUrl, favoriteIds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            if (!isOnline) callBack?.showNetworkWarning()
                            setContentBackgroundColor(data.designConfig.contentBackgroundColor)
                            // 位置情報があれば距離を付与する
                            val detailData = location?.let { currentLocation ->
                                data.latLng?.calculateDistance(currentLocation, MAX_DISPLAY_DISTANCE)?.let { distance ->
                                    data.copy(locationDistance = distance)
                                } ?: data
                            } ?: data
                            callBack?.setDetailData(detailData)
                        }, {
                            callBack?.showDetailErrorSnackbar()
                        })
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // If scope is already null, getScope creates one just to cancel it. Nulling afterwards
        // lets a later call start a fresh scope.
        getScope().cancel()
        scope = null
    }

    /**
     * Builds nearestCells and prefectureCells from allCells and publishes one of them to cells.
     */
    fun renderCells() {
        // For example, if the location lookup finished but the request has not, this returns and
        // nothing is shown until it is called again.
        if (!finishedGetLocation || !finishedRequest) return

        // 位置情報が取れるようになった場合はキャッシュを利用しない
        if (isCache && location != null && nearestCells.isEmpty()) setSignature("")

        // The favorite IDs fetched here refresh the favorite flags of the cached cells, and the
        // list is published again so the new flags are shown.
        if (isCache) getScope().launch {
            // With Main.immediate this may suspend and finish after the list below is published,
            // which is why the value is reassigned afterward.
            val favoriteIds = favoriteUseCase.getFavoriteIds().getOrNull()
            if (favoriteIds != null) {
                allCells.forEach { cell -> cell.isFavorite = favoriteIds.any { id -> id == cell.id } }
                // Reassigning the same list makes observers run again so the changed isFavorite
                // flags are drawn.
                cells.value = cells.value
            }
        }

        // 位置情報からmodelの距離情報&ソート btwn near(locationが取れるようになっていた場合)
        location?.run {
            // A cell's distance becomes null when it has no latLng or calculateDistance returns
            // null.
            allCells.forEach { cell -> cell.locationDistance = cell.latLng?.calculateDistance(this, MAX_DISPLAY_DISTANCE) }
            // Ascending by distance with nulls last: distances 3.2, null, 0.5 give 0.5, 3.2, null.
            nearestCells = allCells.sortedWith(compareBy(nullsLast()) { cell -> cell.locationDistance?.distance })
        }

        // 県名からmodelをソート
        prefectureCells = LinkedHashMap<String, ArrayList<YLShopCell>>()

        // 都道府県順テキスト分割
        val prefectureSortOrder = getApplication<Application>().getString(R.string.prefs_sort)
                .split(",")
        // Buckets are seeded in the order given by the comma-separated resource, so those
        // prefectures keep that order whatever order the data has. Any other prefecture is
        // appended in the order first seen.
        val prefectureBuckets = LinkedHashMap<String, java.util.ArrayList<YLShopCell>>()
        prefectureSortOrder.forEach {
            prefectureBuckets[it] = arrayListOf()
        }

        allCells.forEach {
            it.prefecture.run {
                if (!prefectureBuckets.containsKey(this)) {
                    prefectureBuckets[this] = arrayListOf()
                }
                prefectureBuckets[this]?.add(it)
            }
        }

        // 都道府県未設定のセルは最後に並べる
        if (prefectureBuckets.containsKey("")) {
            // A LinkedHashMap keeps a key's position when it is put again, so the key is removed
            // first to move the empty-prefecture bucket to the end.
            val prefecture = prefectureBuckets.remove("")
            if (prefecture != null) prefectureBuckets[""] = prefecture
        }

        // Seeded prefectures with no shops are dropped here, so every stored list is non-empty.
        prefectureBuckets.forEach { p ->
            if (p.value.isNotEmpty()) {
                prefectureCells[p.key] = p.value
            }
        }

        // With a location, the whole list is shown sorted by distance; without one, it is shown in
        // prefecture order.
        cells.value =
            when {
                location != null -> nearestCells
                else -> getPrefSectionCells()
            }
    }

    fun setAnalytics(analytics: YLAnalyticsScreen) {
        this.analytics = analytics
    }

    fun setCache(cache: Boolean) {
        this.isCache = cache
    }

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    /**
     * Observers of the replaced LiveData stop receiving updates.
     */
    fun setCells(cells: MutableLiveData<List<YLShopCell>>) {
        this.cells = cells
    }

    fun setContentBackgroundColor(contentBackgroundColor: Int) {
        this.contentBackgroundColor = contentBackgroundColor
    }

    fun setDesignConfig(designConfig: YLShopData.DesignConfig) {
        this.designConfig = designConfig
    }

    /**
     * On success, only the matching cell in allCells is updated in place and cells is not
     * republished; the callback is expected to refresh the view. Any failure shows the network
     * warning.
     */
    fun setFavorite(favoriteId: String, isFavorite: Boolean, analyticsCategory: String?, analyticsLabel: String?) {
        getScope().launch {
            val result = favoriteUseCase.setFavorite(favoriteId, isFavorite)

            result.onSuccess {
                allCells.find { c -> c.id == favoriteId }?.run {
                    this.isFavorite = isFavorite
                }

                callBack?.finishFavorite(favoriteId, isFavorite)

                callBack?.sendEventForShopFavorite(analyticsCategory, analyticsLabel, isFavorite)
            }.onFailure {
                callBack?.showNetworkWarning()
            }
        }

    }

    fun setFinishedGetLocation(finishedGetLocation: Boolean) {
        this.finishedGetLocation = finishedGetLocation
    }

    fun setFinishedRequest(finishedRequest: Boolean) {
        this.finishedRequest = finishedRequest
    }

    fun setLocation(location: Location?) {
        this.location = location
    }

    fun setMapTransitionType(mapTransitionType: YLShopFragment.MapTransitionType) {
        this.mapTransitionType = mapTransitionType
    }

    fun setScreenNameId(screenNameId: String?) {
        this.screenNameId = screenNameId
    }

    fun setSignature(signature: String) {
        this.signature = signature
    }

    /**
     * Also caches the result in favoriteCells, which getSectionCells returns for the Favorite
     * section, so it must run before that lookup to reflect current flags.
     */
    fun createFavoriteSectionCells(): List<YLShopCell> {
        val result = mutableListOf<YLShopCell>()

        allCells.forEach {
            if (it.isFavorite) result.add(it)
        }

        favoriteCells = result
        return result
    }

    /**
     * Returns the first min(size, 5) nearest cells: 3 cells give 3, 8 give 5. The sublist is a
     * view of nearestCells, which is only ever replaced and never modified in place. With no
     * location it is empty, even if nearestCells was filled earlier.
     */
    fun createNearestSectionCells(): List<YLShopCell> {
        if (location != null) {
            val size = if (nearestCells.size < MAX_NEAR_CELL_SIZE) nearestCells.size else MAX_NEAR_CELL_SIZE
            return nearestCells.subList(0, size)
        }
        return emptyList()
    }
}
