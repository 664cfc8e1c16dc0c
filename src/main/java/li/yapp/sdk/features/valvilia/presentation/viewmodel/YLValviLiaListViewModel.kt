/*
 * Drives a paged product list: it turns the current SearchParam into query strings, asks the list,
 * appearance and favorite use cases for data on background coroutines, and publishes the results
 * through LiveData and a flow, while screen actions go out through Callback. reloadData fetches
 * the filter and sort options once, fills missing defaults into the search param, then calls
 * loadProductList, which loads page 1 together with the appearance and favorite IDs;
 * addProductList appends later pages. One favorite ID set is shared by these paths and reapplied
 * to each cell list before it is shown. The last resumed instance is also reachable from the
 * companion object, so its search param can be replaced from outside.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.annotation.SuppressLint
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import li.yapp.sdk.features.valvilia.domain.entity.SearchInfo
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.appearance.Appearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.ListAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.FreeWordSearchInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.usecase.GetValviLiaAppearanceUseCase
import li.yapp.sdk.features.valvilia.domain.usecase.YLValviLiaListUseCase
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCell
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaListData
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import java.lang.ref.SoftReference

/**
 * Built through the assisted Factory: the entry Uri, content name and callback come from the
 * caller, the use cases from injection. As a lifecycle observer it overrides only onResume, which
 * runs only once the instance is added to a lifecycle.
 */
class YLValviLiaListViewModel @AssistedInject constructor(
    @Assisted tabBarEntryUri: Uri,
    @Assisted("contentName") private val contentName: String,
    @Assisted private val callback: Callback,
    private val listUseCase: YLValviLiaListUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val getAppearanceUseCase: GetValviLiaAppearanceUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    private var coroutineScope: CoroutineScope? = null
    /**
     * Created on first access with a SupervisorJob on Main.immediate, so one failing child does
     * not cancel the others; onCleared cancels it and clears the field, and a later access builds
     * a fresh scope.
     */
    private val scope: CoroutineScope
        get() {
            if (coroutineScope == null) {
                coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            }
            return coroutineScope!!
        }

    /**
     * Cached after the first successful loadProductList, so later loads reuse it instead of
     * calling getAppearanceUseCase again; while it is null, onClickFilter, onClickSearch and
     * detail opening do nothing.
     */
    private var currentAppearance: Appearance? = null

    /**
     * Filter and sort options from getQueryParams, stored by the first successful reloadData and
     * reused afterwards.
     */
    private var queryParamInfo: QueryParamInfo? = null
    /**
     * Set by all three loaders; only addProductList checks it and returns early while it is true.
     */
    private var isLoading = false
    /**
     * Only the append job is kept, so loadProductList can cancel it before starting again from
     * page 1.
     */
    private var addJob: Job? = null

    /**
     * Starts null and filterNotNull hides that, so collectors receive nothing until a successful
     * load emits the list appearance.
     */
    private val _appearance = MutableStateFlow<ListAppearance?>(null)
    val appearance = _appearance.filterNotNull()
    /**
     * Holds the header data of the last page-1 result with its item list emptied; the cells live
     * in _productListCells, so appending pages leaves this value alone.
     */
    private val _productListData = MutableLiveData<YLValviLiaListData>()
    private val _productListCells = MutableLiveData<List<YLValviLiaCell>>()
    val productListCells: LiveData<List<YLValviLiaCell>> = _productListCells

    val productListData: LiveData<YLValviLiaListData> = _productListData

    /**
     * Set from the count text of each page-1 result; appended pages do not update it.
     */
    val totalCountView = MutableLiveData<String>()

    /**
     * Pull-to-refresh runs the full reload path, including the query-param step.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        reloadData()
    }

    /**
     * Keeps the scheme and host of the entry Uri but clears its path and query, giving the base
     * passed to every use case call together with tabBarId.
     */
    private val baseUrl = tabBarEntryUri.buildUpon().path("").query("").build().toString()
    /**
     * Fifth path segment of the entry Uri; construction throws if the Uri has fewer than five
     * segments.
     */
    private val tabBarId = tabBarEntryUri.pathSegments[4]

    /**
     * Seeded from the entry Uri; replaced by updateSearchParam, while reloadData fills its toggles
     * and sort in place.
     */
    private val nowSearchParam = MutableStateFlow(SearchParam.getSearchParamFromUri(tabBarEntryUri))
    /**
     * Replaced by the IDs from each successful favorite fetch in loadProductList and edited by
     * onChangeFavorite.
     */
    private var favoriteIds = mutableSetOf<String>()
    /**
     * Empty until a page-1 load succeeds, so onClickCart before then passes an empty URL.
     */
    private var cartUrl = ""

    /**
     * Each read builds a new LiveData from the flow, showing a null free word as an empty string.
     */
    val freeWord: LiveData<String>
        get() = nowSearchParam.map {
            it.freeWord ?: ""
        }.asLiveData()
    /**
     * Last page merged into the list; reset to 1 by loadProductList.
     */
    private var page = 1L

    @SuppressLint("CheckResult")
    fun addProductList() {
        // Guards against overlapping page fetches; the flag is cleared when the page arrives or
        // fails, and the page counter only advances once a page has arrived.
        if (isLoading) return
        isLoading = true
        // Example: with page 3 shown this requests page 4, and page becomes 4 only in onSuccess,
        // so after a failure it stays 3 and the next call asks for page 4 again.
        val nextPage = page + 1
        addJob = scope.launch(Dispatchers.Default) {
            // Empty parts are dropped before joining, so a search param with no string gives just
            // "page=2", while one yielding "sort=new" gives "sort=new&page=2".
            val queryParams = listOf(
                nowSearchParam.value.getStringParam(),
                "page=$nextPage",
            ).filter {
                it.isNotEmpty()
            }.joinToString("&")
            listUseCase.addSearchGoodsList(
                baseUrl,
                tabBarId,
                queryParams,
                cellCallback,
            ).onSuccess { result ->
                withContext(Dispatchers.Main) {
                    page = nextPage
                    val currentList = productListCells.value.orEmpty()
                    // Flags on the new cells come from the current favorite set, which may include
                    // changes made after page 1 was loaded.
                    val updateList = mergeFavoriteToProductListCells(result, favoriteIds)
                    // The new page's cells follow the cells already shown.
                    _productListCells.value = currentList + updateList
                    isLoading = false
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    isLoading = false
                    callback.showErrorSnackbar()
                }
            }
        }
    }

    /**
     * Always restarts from page 1 and does not check isLoading; it cancels a running
     * addProductList request, whose page belongs to the old list.
     */
    @SuppressLint("CheckResult")
    fun loadProductList() {
        addJob?.cancel()
        isLoading = true
        page = 1L
        scope.launch(Dispatchers.Default) {
            val queryParams = listOf(
                nowSearchParam.value.getStringParam(),
                "page=1",
            ).filter {
                it.isNotEmpty()
            }.joinToString("&")

            // The three requests run at once; the appearance is requested only while none is
            // cached.
            val appearanceDeferred = async {
                currentAppearance?.let {
                    Result.success(it)
                } ?: getAppearanceUseCase.get(baseUrl, tabBarId)
            }
            val goodsDeferred = async {
                listUseCase.searchGoodsList(
                    baseUrl,
                    tabBarId,
                    queryParams,
                    cellCallback,
                )
            }
            val favoriteDeferred = async {
                favoriteUseCase.getFavoriteIds()
            }

            // All three results are awaited before deciding, since each one is needed.
            val appearanceResult = appearanceDeferred.await()
            val goodsListResult = goodsDeferred.await()
            val favoriteResult = favoriteDeferred.await()

            val appearance = appearanceResult.getOrNull()
            val result = goodsListResult.getOrNull()
            // favoriteIds is replaced as soon as this fetch succeeds, even if one of the other two
            // failed.
            val favoriteList = favoriteResult.getOrNull()?.toMutableSet()?.also {
                favoriteIds = it
            }

            // Any one failure shows the error snackbar and leaves the shown cells, header data and
            // appearance as they were.
            if (appearance == null || result == null || favoriteList == null) {
                isLoading = false
                withContext(Dispatchers.Main) {
                    callback.showErrorSnackbar()
                }
            } else {
                isLoading = false
                currentAppearance = appearance
                _appearance.emit(appearance.listView)
                withContext(Dispatchers.Main) {
                    // The screen title is contentName followed by this string inside full-width
                    // parentheses.
                    val currentSearchWord = nowSearchParam.value.getStringParam(",", false)
                    callback.sendScreen(
                        "$contentName-（$currentSearchWord）",
                        result.screenNameId,
                    )
                    _productListData.value = result.copy(itemList = emptyList())
                    totalCountView.value = result.countText
                    cartUrl = result.cartUrl

                    _productListCells.value =
                        mergeFavoriteToProductListCells(result.itemList, favoriteList)
                    // Jumps to the top without animation, since the list was replaced rather than
                    // extended.
                    callback.scrollToTop(false)
                }
            }

            // Runs after success and failure alike, so the refresh indicator is closed in both
            // cases.
            withContext(Dispatchers.Main) {
                callback.closeRefreshIcon()
            }
        }
    }

    /**
     * Returns new cell copies whose isFavorite is true exactly when their favoriteId is in the
     * set; the input list is not changed.
     */
    private fun mergeFavoriteToProductListCells(list: List<YLValviLiaCell>, set: Set<String>) = list.map {
        it.copy(isFavorite = set.contains(it.favoriteId))
    }

    /**
     * After the first success the stored query info is reused, so only the defaults and the
     * product load repeat. Only empty toggles and a null sort are filled, so values already in the
     * search param are kept. loadProductList runs whether or not the query step succeeded, but
     * controlViewEnable(true) is called only on success.
     */
    @SuppressLint("CheckResult")
    fun reloadData() {
        isLoading = true
        scope.launch(Dispatchers.Default) {
            val savedQueryParamInfo = queryParamInfo

            // クエリが既に取得できていればそれを使う
            val result = if (savedQueryParamInfo != null) {
                Result.success(savedQueryParamInfo)
            } else {
                listUseCase.getQueryParams(baseUrl, tabBarId)
            }

            result.onSuccess {
                isLoading = false
                queryParamInfo = it
                withContext(Dispatchers.Main) {
                    // Each toggle is copied, so the search param gets its own toggle objects apart
                    // from those kept in queryParamInfo.
                    if (nowSearchParam.value.toggles.isNullOrEmpty()) {
                        nowSearchParam.value.toggles = it.toggles
                            .map { toggle ->
                                toggle.copy()
                            }
                    }
                    if (nowSearchParam.value.sort == null) {
                        // Takes the value of the first sort marked as default, or stays null if
                        // none is marked.
                        nowSearchParam.value.sort =
                            it.sorts.firstOrNull { sort -> sort.defaultFlg }?.value
                    }

                    callback.controlViewEnable(true)
                }
            }

            loadProductList()
        }
    }

    /**
     * Does nothing until both the query options and the appearance have loaded; the filter screen
     * then gets them with the current search param.
     */
    fun onClickFilter() {
        val queryParam = queryParamInfo ?: return
        val searchAppearance = currentAppearance?.searchView ?: return
        val searchInfo = SearchInfo(
            baseUrl,
            tabBarId,
            queryParam,
            nowSearchParam.value,
            searchAppearance,
        )
        callback.openValviLiaFilter(searchInfo)
    }

    /**
     * Does nothing before the first successful page-1 load, since the free-word view appearance is
     * needed.
     */
    fun onClickSearch(selectedPosition: Int) {
        val appearance = currentAppearance ?: return
        val freeWordSearchInfo = FreeWordSearchInfo(
            nowSearchParam.value,
            appearance.freeWordSearchView,
        )
        callback.openValviLiaSearch(freeWordSearchInfo, selectedPosition)
    }

    /**
     * The local favorite set changes only on success; on failure onFailed runs first, then the
     * favorite error snackbar is shown.
     */
    fun changeFavoriteStatus(favoriteId: String, isFavorite: Boolean, onFailed: () -> Unit) {
        scope.launch {
            favoriteUseCase.setFavorite(favoriteId, isFavorite)
                .onSuccess {
                    onChangeFavorite(favoriteId, isFavorite)
                }.onFailure {
                    onFailed()
                    callback.showFavoriteErrorSnackbar()
                }
        }
    }

    /**
     * Updates the shared set, then re-marks every displayed cell; if no cells are loaded yet only
     * the set changes.
     */
    fun onChangeFavorite(id: String, isFavorite: Boolean) {
        if (isFavorite) {
            favoriteIds.add(id)
        } else {
            favoriteIds.remove(id)
        }

        _productListCells.value?.let {
            _productListCells.value = mergeFavoriteToProductListCells(it, favoriteIds)
        }
    }

    fun onClickUpwardArrow() {
        callback.scrollToTop(true)
    }

    fun onClickCart() {
        callback.openCartWeb(cartUrl)
    }

    /**
     * Replaces the param and reloads page 1 at once, cancelling any running append.
     */
    fun updateSearchParam(param: SearchParam) {
        nowSearchParam.value = param
        loadProductList()
    }

    /**
     * Passed to the use cases for each cell; opening a detail needs a loaded appearance with a
     * detailView and otherwise does nothing.
     */
    private val cellCallback = object : YLValviLiaCell.Callback {
        override fun openValviLiaDetail(productId: String) {
            currentAppearance?.detailView?.let {
                callback.openValviLiaDetail(productId, it)
            }
        }

        override fun openValviLiaLiteDetail(url: String) {
            callback.openValviLiaLiteDetail(url)
        }
    }

    /**
     * Held as a SoftReference, so the companion reaches the most recently resumed instance only
     * while it is still reachable.
     */
    override fun onResume(owner: LifecycleOwner) {
        instanceRef = SoftReference(this)
    }

    /**
     * Cancelling the scope stops every job launched on it, including running page loads.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
        coroutineScope = null
    }

    /**
     * Implemented by the host view to carry out navigation, screen reporting and UI feedback
     * requested by this view model.
     */
    interface Callback {
        fun openValviLiaDetail(productId: String, detailViewAppearance: DetailViewAppearance)
        fun openValviLiaLiteDetail(url: String)
        fun openValviLiaFilter(searchInfo: SearchInfo)
        fun openValviLiaSearch(freeWordSearchInfo: FreeWordSearchInfo, selectedPosition: Int)
        fun sendScreen(title: String, screenNameId: String)
        fun controlViewEnable(enable: Boolean)
        fun closeRefreshIcon()
        fun openCartWeb(url: String)
        fun scrollToTop(smoothScroll: Boolean)
        fun showErrorSnackbar()
        fun showFavoriteErrorSnackbar()
    }

    /**
     * Dagger generates the implementation; the "contentName" qualifier ties that String to the
     * matching constructor parameter.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted tabBarEntryUri: Uri,
            @Assisted("contentName") contentName: String,
            @Assisted callback: Callback,
        ): YLValviLiaListViewModel
    }

    companion object {
        private const val TAG = "YLValviLiaListViewModel"

        @VisibleForTesting
        var instanceRef: SoftReference<YLValviLiaListViewModel>? = null

        /**
         * Only swaps the value: unlike the instance method it does not reload, and with no live
         * instance it does nothing.
         */
        fun updateSearchParam(newSearchParam: SearchParam) {
            instanceRef?.get()?.nowSearchParam?.value = newSearchParam
        }

        fun provideFactory(
            assistedFactory: Factory,
            tabBarEntryUri: Uri,
            contentName: String,
            callback: Callback,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked: whatever modelClass is requested, this returns a
            // YLValviLiaListViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(
                    tabBarEntryUri,
                    contentName,
                    callback,
                ) as T
            }
        }
    }
}
