/*
 * Loads photo info for one id through the use case and exposes the outcome as a flow of Results.
 * reloadData launches on a lazily created scope, calls the use case on the Default dispatcher and
 * stores success or failure in a state flow. onCleared cancels that scope and drops it, so the
 * getter builds a fresh one on next access.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase

class YLPhotoViewModel(
    private val useCase: YLPhotoUseCase,
    private val id: String
) : ViewModel() {
    companion object {
        private val TAG: String = this::class.java.simpleName
        /**
         * The returned factory ignores modelClass and always returns the instance assistedFactory
         * builds for this id.
         */
        fun provideFactory(
            assistedFactory: Factory,
            id: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(id) as T
        }
    }

    interface Factory {
        fun create(id: String): YLPhotoViewModel
    }

    private var _coroutineScope: CoroutineScope? = null

    // Created on demand so that a new scope is available after onCleared has cancelled the previous one
    private val coroutineScope: CoroutineScope
        get() {
            var scope = _coroutineScope
            if (scope == null) {
                // SupervisorJob stops one failed child from cancelling the scope, so later reloads
                // can still launch. Main.immediate skips the dispatch when the caller is already
                // on the main thread.
                scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
                _coroutineScope = scope
            }
            return scope
        }

    private val _photoData = MutableStateFlow<Result<YLPhotoInfo>?>(
        null
    )

    /**
     * Collectors receive nothing until the first load finishes (the initial null is not passed on).
     */
    @Suppress("UNCHECKED_CAST")
    val photoData: Flow<Result<YLPhotoInfo>> = _photoData.asStateFlow().filterNotNull()

    override fun onCleared() {
        super.onCleared()
        // Reading coroutineScope here creates a scope if none existed yet, and that scope is then
        // cancelled.
        this.coroutineScope.cancel()
        _coroutineScope = null
    }

    /**
     * Each call starts an independent load. Overlapping loads are not cancelled, so whichever
     * finishes last sets the value.
     */
    fun reloadData() {
        coroutineScope.launch {
            withContext(Dispatchers.Default) {
                try {
                    val info = useCase.requestPhotoInfo(id)
                    _photoData.emit(Result.success(info))
                } catch (e: Exception) {
                    _photoData.emit(Result.failure(e))
                }
            }
        }
    }
}
