/*
 * Holds the search screen's state as LiveData and forwards user actions to the search use case and
 * to a view callback. setUrl must come first: it fixes the tab url that every search, history
 * load, save and delete uses, and it shows the history. A search replaces the cells with its
 * results and a result count. Searching an empty keyword, or refocusing the field after a
 * completed search, goes back to the history. The view model is the callback of every row, so
 * tapping a row saves it to the history before redirecting.
 */
package li.yapp.sdk.features.news.presentation.viewmodel

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.features.news.domain.entity.YLPrSearchCell
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase
import li.yapp.sdk.model.gson.YLLink

/**
 * The news search screen: shows the history of the tab until a keyword is searched, then the
 * found articles; an opened article goes into the history.
 */
class YLPrSearchViewModel(
    application: BaseApplication,
    val useCase: YLPrSearchUseCase,
) : AndroidViewModel(application), YLPrSearchCell.Callback {

    interface Callback {
        fun hideSoftwareKeyboard()
        fun onCancelClick()
        fun redirect(link: YLLink)
        fun onResultCountClick()
    }

    enum class Action {
        InProgress,
        Done,
        Failed,
    }

    var callback: Callback? = null

    /**
     * Stays empty until setUrl; a null url is stored as empty.
     */
    private var url: String = ""

    val cells = MutableLiveData<List<YLPrSearchCell>>(emptyList())
    val searchText = MutableLiveData("")
    val resultCount = MutableLiveData("")
    val resultData = MutableLiveData<Action>()
    val historyData = MutableLiveData<Action>()
    val deleteHistory = MutableLiveData<Action>()

    val backgroundColor = MutableLiveData(application.getColor("tableviewcell-background-color"))
    val cancelButtonTextColor = MutableLiveData(application.getColor("tableviewcell-text-color"))
    val searchBarIconColor = MutableLiveData(application.getColor("tableviewcell-text-color"))
    val resultCountTextColor = MutableLiveData(application.getColor("tableviewcell-text-color"))

    fun setUrl(url: String?) {
        this.url = url.orEmpty()
        reloadHistory()
    }

    private fun reloadHistory() {
        historyData.value = Action.InProgress
        // Clearing resultData means a later focus change does not reload the history again until
        // another search completes.
        resultData.value = null
        resultCount.value = ""
        viewModelScope.launch { ReloadHistoryJob(this@YLPrSearchViewModel, url).reload() }
    }

    fun onSearchAction(actionId: Int, event: KeyEvent?): Boolean {
        // Accepts the keyboard's search action or the key-down of Enter; the key-up is rejected,
        // so one Enter press searches once.
        val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        if (!isSearch) return false
        val keyword = searchText.value.orEmpty().trim()
        callback?.hideSoftwareKeyboard()
        // A blank keyword such as "  " trims to empty and shows the history instead of searching.
        if (keyword.isEmpty()) {
            reloadHistory()
            return true
        }
        resultData.value = Action.InProgress
        viewModelScope.launch {
            // The view model passes itself as the row callback, so taps on results arrive in
            // onCellClick.
            useCase.search(url, keyword, this@YLPrSearchViewModel).onSuccess { found ->
                cells.value = found
                // The count is the size of the returned list; for example, 7 results fill the
                // string with "7".
                resultCount.value = getApplication<BaseApplication>().getString(R.string.pr_search_result_count, found.size.toString())
                resultData.value = Action.Done
            }.onFailure {
                resultData.value = Action.Failed
            }
        }
        return true
    }

    /**
     * Back to the history when the search field is focused after a search.
     */
    fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus && resultData.value == Action.Done) {
            reloadHistory()
        }
    }

    fun onCancelClick() {
        callback?.onCancelClick()
    }

    fun onResultCountClick() {
        callback?.onResultCountClick()
    }

    fun onHistoryCellSwiped(position: Int) {
        val current = cells.value.orEmpty()
        // Only history rows can be swiped away; an out-of-range position or a result row returns
        // without any change.
        val cell = current.getOrNull(position)?.takeIf { it.cellType == YLPrSearchCell.CellType.HISTORY } ?: return
        // The row leaves the list at once, before the delete finishes; a failed delete is only
        // reported through deleteHistory.
        cells.value = current - cell
        viewModelScope.launch {
            deleteHistory.value = if (useCase.deleteHistory(url, cell).isSuccess) Action.Done else Action.Failed
        }
    }

    override fun onCellClick(cell: YLPrSearchCell) {
        viewModelScope.launch {
            // The redirect waits for the save to finish, but the save's Result is not checked, so
            // the article opens either way.
            useCase.saveHistory(url, cell)
            callback?.redirect(cell.link)
        }
    }

    companion object {
        const val TAG = "YLPrSearchViewModel"
    }
}
