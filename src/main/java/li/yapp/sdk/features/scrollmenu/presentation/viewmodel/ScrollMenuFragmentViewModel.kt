/*
 * Holds the scroll menu screen's state as one StateFlow that moves from Initial through Loading to
 * Loaded or Error. reloadData fetches data on a background dispatcher through the use case and
 * emits a Loaded state that carries a selected index. onPagerSelected and onTabSelected only
 * replace that index while data is loaded. selectedItemIndex turns the stored index into an item
 * position, reducing it by the item count when looping is on. The coroutine scope is built on
 * first access and dropped in onCleared, so the next access builds a fresh one.
 */
package li.yapp.sdk.features.scrollmenu.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.max

class ScrollMenuFragmentViewModel(
    application: Application,
    private val getScrollMenuDataUseCase: GetScrollMenuDataUseCase
) : AndroidViewModel(application) {

    private var scope: CoroutineScope? = null
    val viewModelScope: CoroutineScope
        get() = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).apply {
            scope = this
        }

    val settingSwipeEnabled: Boolean
        get() = loadedData?.settings?.enableSwipe == true

    private val mutableUiState = MutableStateFlow<UiState>(UiState.Initial)
    val uiState: StateFlow<UiState> = mutableUiState

    val selectedItemIndex: Flow<Int?> = uiState.map { state ->
        if (state is UiState.Loaded) {
            if (state.data.settings.enableLoop) {
                // With 3 items and a selectedIndex of 1073741824, this gives 1073741824 % 3 = 1;
                // max(..., 1) avoids a division by zero when the item list is empty.
                state.selectedIndex % max(state.data.items.size, 1)
            } else {
                state.selectedIndex
            }
        } else {
            null
        }
    }

    val loadedData: ScrollMenuData?
        get() = uiState.value.let { if (it is UiState.Loaded) it.data else null }

    sealed class UiState {
        object Initial : UiState()
        object Loading : UiState()
        data class Loaded(val data: ScrollMenuData, val selectedIndex: Int) : UiState()
        data class Error(val throwable: Throwable) : UiState()
    }


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
        // Clearing the field makes a later viewModelScope access create a new scope instead of
        // reusing the cancelled one.
        scope = null
    }

    /**
     * Ignored unless data is loaded; the raw index is stored, so with looping it can be far larger
     * than the item count.
     */
    fun onPagerSelected(index: Int) {
        val state = uiState.value
        if (state is UiState.Loaded) {
            mutableUiState.value = state.copy(selectedIndex = index)
        }
    }

    fun onTabSelected(index: Int) {
        val state = uiState.value
        if (state is UiState.Loaded) {
            mutableUiState.value = state.copy(selectedIndex = index)
        }
    }

    fun reloadData(url: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // Loading is shown only on the first load; a reload from Loaded or Error leaves that
            // state visible until the result arrives.
            if (uiState.value is UiState.Initial) {
                mutableUiState.emit(UiState.Loading)
            }

            val previousState = uiState.value.let { state ->
                if (state is UiState.Loaded) state else null
            }

            // Null when nothing is loaded, which falls back to 0.
            val currentItemIndex = selectedItemIndex.first() ?: 0

            getScrollMenuDataUseCase(url).run {
                getOrNull()?.let { gotData ->
                    // Read again after the fetch so that a selection made meanwhile is kept.
                    val latestItemIndex = selectedItemIndex.first() ?: currentItemIndex
                    val latestSelectedIndex = (uiState.value as? UiState.Loaded)?.selectedIndex
                    if (gotData != previousState?.data) {
                        // With looping, shift the index by a multiple of the item count near the middle of the Int range
                        val newIndex = if (gotData.settings.enableLoop) {
                            // With 3 items: 2147483647 / 2 = 1073741823, / 3 = 357913941, * 3 =
                            // 1073741823, plus latestItemIndex. The result modulo 3 equals
                            // latestItemIndex, and there is room to scroll far in both
                            // directions.
                            val itemCount = max(gotData.items.size, 1)
                            Int.MAX_VALUE / 2 / itemCount * itemCount + latestItemIndex
                        } else {
                            latestItemIndex
                        }
                        mutableUiState.emit(UiState.Loaded(gotData, newIndex))
                    } else {
                        mutableUiState.emit(UiState.Loaded(gotData, latestSelectedIndex ?: previousState.selectedIndex))
                    }
                }
                // A failure replaces any current state, including Loaded, with Error.
                exceptionOrNull()?.let { throwable ->
                    mutableUiState.emit(UiState.Error(throwable))
                }
            }
        }
    }

    companion object
}
