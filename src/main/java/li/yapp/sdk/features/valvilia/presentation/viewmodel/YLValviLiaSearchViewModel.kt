/*
 * Keeps the filter screen's working search in searchItemData; publish rebuilds it, with its
 * drill-down rows from repository.searchItemMapper, on every edit. setup must come first: until it
 * runs, info and currentParam are null and every edit returns at once. Choosing a category or
 * brand, and clearing, start updateChildSearchItems. Keyboard closing and the final search leave
 * through the action flow.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.features.valvilia.data.YLValviLiaSearchRepository
import li.yapp.sdk.features.valvilia.domain.entity.SearchInfo
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo

/**
 * The filter screen: edits a copy of the list's search (category, brand, colours, sizes, price,
 * toggles, sort) and hands it back on search. Colours and sizes are those of the chosen category
 * and brand, asked for again whenever either changes.
 */
@HiltViewModel
class YLValviLiaSearchViewModel @Inject constructor(
    application: Application,
    private val repository: YLValviLiaSearchRepository,
) : AndroidViewModel(application) {

    /**
     * The search being edited and the filters it can use.
     */
    data class SearchItemData(
        val currentParam: SearchParam,
        val queryParams: QueryParamInfo,
        val drillDowns: List<SearchDrillDownInfo>,
    )

    sealed class Action {
        object CloseSoftwareKeyboard : Action()
        data class Search(val searchParam: SearchParam) : Action()
    }

    private var info: SearchInfo? = null
    /**
     * Empty until the first child request succeeds, so the colour and size drill-downs start
     * empty.
     */
    private var colors = emptyList<QueryParamInfo.Option>()
    private var sizes = emptyList<QueryParamInfo.Option>()

    private val _searchItemData = MutableStateFlow<SearchItemData?>(null)
    val searchItemData: StateFlow<SearchItemData?> = _searchItemData

    private val _multipleSelectionItems = MutableStateFlow<List<SearchDrillDownInfo.ListItem>>(emptyList())
    /** The values of the colour or size drill-down last opened. */
    val multipleSelectionItems: StateFlow<List<SearchDrillDownInfo.ListItem>> = _multipleSelectionItems

    /**
     * With no collector, an emitted action is dropped; one buffered slot lets tryEmit succeed
     * while a collector is still busy.
     */
    private val _action = MutableSharedFlow<Action>(extraBufferCapacity = 1)
    val action: SharedFlow<Action> = _action

    fun setup(info: SearchInfo) {
        // Only the first call counts, so a view recreated over this view model keeps its edits.
        if (this.info != null) return
        this.info = info
        // Each toggle is copied, either from the list's search or, when that has none, from the
        // offered defaults, so this screen holds its own toggle objects.
        val param = info.currentParam.copy(
            toggles = info.currentParam.toggles?.map { it.copy() } ?: info.queryParams.toggles.map { it.copy() },
        )
        // Published at once with no colours or sizes; the child request fills them in later.
        publish(param)
        viewModelScope.launch { updateChildSearchItems(param) }
    }

    /**
     * Null until setup has published.
     */
    private val currentParam: SearchParam? get() = _searchItemData.value?.currentParam

    private fun publish(param: SearchParam) {
        val info = info ?: return
        _searchItemData.value = SearchItemData(
            param,
            info.queryParams,
            repository.searchItemMapper.map(info.queryParams, param, colors, sizes),
        )
    }

    /**
     * Asks for the colours and sizes of the chosen category and brand and drops chosen ones no
     * longer offered.
     */
    private suspend fun updateChildSearchItems(param: SearchParam) {
        val info = info ?: return
        // Only success changes anything; on failure the colours, sizes and search stay as they
        // were.
        repository.getChildQueryParams(
            info.baseUrl,
            info.tabBarId,
            param.categoryId.orEmpty(),
            param.brandId.orEmpty(),
        ).onSuccess { child ->
            colors = child.colors
            sizes = child.sizes
            // This is the search as it stands when the answer arrives, so edits made in the
            // meantime are kept; param is used only when nothing is published.
            val current = currentParam ?: param
            // Chosen ids that are no longer offered are dropped: colours ["1", "9"] with only "1"
            // offered leave ["1"], and a null list stays null.
            publish(
                current.copy(
                    colorIds = current.colorIds?.filter { id -> colors.any { it.value.id == id } },
                    sizeIds = current.sizeIds?.filter { id -> sizes.any { it.value.id == id } },
                ),
            )
        }
    }

    fun onSoftwareKeyboardCloseRequest() {
        _action.tryEmit(Action.CloseSoftwareKeyboard)
    }

    /**
     * A category or brand chosen in its drill-down; the other filters' colours and sizes follow.
     */
    fun setSingleParam(item: QueryParamInfo.BaseParam) {
        val param = currentParam ?: return
        // An item with an empty id clears that filter.
        val id = item.value.id.ifEmpty { null }
        // Keys other than category and brand are ignored.
        val updated = when (item.key) {
            SearchParam.KEY_CATEGORY_ID -> param.copy(categoryId = id)
            SearchParam.KEY_BRAND_ID -> param.copy(brandId = id)
            else -> return
        }
        publish(updated)
        // Chosen colours and sizes are not cleared here; the child request prunes them.
        viewModelScope.launch { updateChildSearchItems(updated) }
    }

    /** Fills multipleSelectionItems with the section's values before its drill-down opens. */
    fun openMultipleSelection(section: SearchDrillDownInfo.Section) {
        // Any section other than COLOR lists the sizes.
        val options = if (section == SearchDrillDownInfo.Section.COLOR) colors else sizes
        _multipleSelectionItems.value = options.map { SearchDrillDownInfo.ListItem(it.value.id, it.label) }
    }

    fun setSelectedParam(section: SearchDrillDownInfo.Section, ids: List<String>) {
        val param = currentParam ?: return
        publish(
            when (section) {
                // An empty choice is stored as null, not as an empty list; other sections are
                // ignored.
                SearchDrillDownInfo.Section.COLOR -> param.copy(colorIds = ids.ifEmpty { null })
                SearchDrillDownInfo.Section.SIZE -> param.copy(sizeIds = ids.ifEmpty { null })
                else -> return
            },
        )
    }

    /** isMin tells the lower bound from the upper one; blank clears it. */
    fun setPriceParam(price: String, isMin: Boolean) {
        val param = currentParam ?: return
        // Only digits are kept: "1,200" gives "1200", and text with no digit clears the bound.
        val value = price.filter { it.isDigit() }.ifEmpty { null }
        publish(if (isMin) param.copy(minPrice = value) else param.copy(maxPrice = value))
    }

    fun setSaleParam(toggles: List<QueryParamInfo.Toggle>) {
        val param = currentParam ?: return
        publish(param.copy(toggles = toggles.map { it.copy() }))
    }

    fun setSortParam(sort: QueryParamInfo.Sort) {
        val param = currentParam ?: return
        publish(param.copy(sort = sort.value))
    }

    /** Clears every filter but keeps the free word and the sort. */
    fun onClickClear() {
        val param = currentParam ?: return
        val info = info ?: return
        // Fields not passed take SearchParam's defaults, so category, brand, colours, sizes and
        // prices go back to those, and every toggle is set off.
        val cleared = SearchParam(
            freeWord = param.freeWord,
            toggles = info.queryParams.toggles.map { it.copy(value = false) },
            sort = param.sort,
        )
        publish(cleared)
        // The category and brand have changed, so the colours and sizes are asked for again.
        viewModelScope.launch { updateChildSearchItems(cleared) }
    }

    /**
     * A lower price above the upper one is swapped before the search goes back.
     */
    fun onClickSearch() {
        val param = currentParam ?: return
        // toLongOrNull makes a bound that is not a number, or too long for a Long, count as
        // absent, and then nothing is swapped.
        val min = param.minPrice?.toLongOrNull()
        val max = param.maxPrice?.toLongOrNull()
        // Only a strictly greater minimum swaps: min "5000" and max "1000" become 1000 to 5000,
        // while equal bounds stay as they are.
        val fixed = if (min != null && max != null && min > max) {
            param.copy(minPrice = param.maxPrice, maxPrice = param.minPrice)
        } else {
            param
        }
        _action.tryEmit(Action.Search(fixed))
    }
}
