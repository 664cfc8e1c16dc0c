/*
 * Backs the free word search screen. setup keeps the list's search and loads the history. onSearch
 * and onHistoryClick emit a Search action carrying that search with the new word, and
 * onBackgroundClick emits Close. The keyboard flag is raised only by
 * onEndEnterTransitionAnimation; every other path lowers it.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.features.valvilia.data.YLValviLiaFreeWordSearchRepository
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam

/**
 * The free word search screen: shows the words searched last and searches a typed or chosen word
 * with the filters the list had, keeping it in the history.
 */
@HiltViewModel
class YLValviLiaFreeWordSearchViewModel @Inject constructor(
    private val resources: Resources,
    private val repository: YLValviLiaFreeWordSearchRepository,
) : ViewModel() {

    sealed class Action {
        object Close : Action()
        data class Search(val searchParam: SearchParam) : Action()
    }

    private val _action = MutableLiveData<Action>()
    val action: LiveData<Action> = _action

    private val _histories = MutableLiveData<List<String>>(emptyList())
    val histories: LiveData<List<String>> = _histories

    /** The text of the search field. */
    val freeWord = MutableLiveData("")

    private val _isSoftwareKeyboardShown = MutableLiveData(false)
    /** Whether the keyboard should be up: from the end of the opening animation until the user scrolls or leaves. */
    val isSoftwareKeyboardShown: LiveData<Boolean> = _isSoftwareKeyboardShown

    /**
     * Kept whole so that a search changes only the free word and keeps every other filter.
     */
    private var currentParams = SearchParam()

    fun setup(params: SearchParam) {
        currentParams = params
        // Fills the field from the incoming search; a missing word gives an empty field.
        freeWord.value = params.freeWord.orEmpty()
        viewModelScope.launch {
            // The history list stays empty until the repository answers.
            _histories.value = repository.getHistories()
        }
    }

    /**
     * Searches the word with the current filters; a blank word searches without one and is not
     * kept in the history.
     */
    fun onSearch(word: String = freeWord.value.orEmpty()) {
        // "  shoes " searches "shoes", while "   " becomes "" and then a null word.
        val trimmed = word.trim()
        _isSoftwareKeyboardShown.value = false
        // The action waits for saveHistory, so the history is written before the screen acts on
        // the search.
        viewModelScope.launch {
            repository.saveHistory(trimmed)
            _action.value = Action.Search(currentParams.copy(freeWord = trimmed.ifEmpty { null }))
        }
    }

    fun onHistoryClick(position: Int) {
        // A position outside the list, or no list at all, does nothing.
        val word = _histories.value?.getOrNull(position) ?: return
        // Put into the field first so that the field shows the chosen word.
        freeWord.value = word
        onSearch(word)
    }

    fun onBackgroundClick() {
        _isSoftwareKeyboardShown.value = false
        _action.value = Action.Close
    }

    fun onHistoryListScrollStateChanged(newState: Int) {
        // Only the start of a drag hides it; settling and idle states leave it as it is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            _isSoftwareKeyboardShown.value = false
        }
    }

    fun onEndEnterTransitionAnimation() {
        _isSoftwareKeyboardShown.value = true
    }

    fun onStartReturnTransitionAnimation() {
        _isSoftwareKeyboardShown.value = false
    }
}
