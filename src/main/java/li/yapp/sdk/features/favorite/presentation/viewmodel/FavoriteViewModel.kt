/*
 * Holds the favorite screen's state. reloadData fetches the layout for a URL through the use case
 * on a main-thread coroutine scope and publishes the result into uiState, which starts as Initial.
 * emptyMessageColor follows the list title color from the app design settings. onCleared cancels
 * the scope so pending fetches stop along with the view model.
 */
package li.yapp.sdk.features.favorite.presentation.viewmodel

import androidx.lifecycle.ViewModel
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FavoriteViewModel(
    applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    private val useCase: FavoriteUseCase,
) : ViewModel() {

    /**
     * Null until the first reloadData call and again after onCleared; because this scope is
     * created by hand, it must be cancelled by hand.
     */
    private var scope: CoroutineScope? = null

    private val _uiState = MutableStateFlow<UiState>(UiState.Initial)
    val uiState: StateFlow<UiState> = _uiState

    val emptyMessageColor: Flow<Int> = applicationDesignSettingsUseCase
        .observe()
        .map { it.list.titleColor }

    override fun onCleared() {
        super.onCleared()

        // Returns early when reloadData was never called, since there is nothing to cancel.
        val scope = scope ?: return
        scope.cancel()
        this.scope = null
    }

    fun reloadData(url: String) {
        // The scope is created lazily on first load and reused afterwards
        val scope = this.scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { this.scope = it }
        // Each call starts a new job without cancelling earlier ones, so whichever overlapping
        // load finishes last sets the state.
        scope.launch {
            // Failures of the returned result become an Error state rather than being thrown into
            // the scope.
            useCase.getFavoriteLayout(url)
                .onSuccess { _uiState.value = UiState.Success(it) }
                .onFailure { _uiState.value = UiState.Error(it) }
        }
    }

    sealed class UiState {
        object Initial: UiState()
        data class Success(val data: YLFavoriteJSON): UiState()
        data class Error(val throwable: Throwable): UiState()
    }
}
