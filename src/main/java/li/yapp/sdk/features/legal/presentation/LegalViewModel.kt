/*
 * Holds the legal screen's load state as a StateFlow. It starts at Initial. reloadData sets
 * Loading at once, then runs the use case in the view model scope and replaces Loading with
 * Success or Error.
 */
package li.yapp.sdk.features.legal.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.features.legal.domain.entity.LegalData
import li.yapp.sdk.features.legal.domain.usecase.LegalUseCase

class LegalViewModel(private val useCase: LegalUseCase) : ViewModel() {

    sealed class Status {
        object Initial : Status()
        object Loading : Status()
        data class Success(val data: LegalData) : Status()
        data class Error(val error: Throwable) : Status()
    }

    private val _status = MutableStateFlow<Status>(Status.Initial)
    val status: StateFlow<Status> = _status

    fun reloadData(url: String) {
        // Set before the launch, so collectors see Loading even when the result arrives quickly.
        _status.value = Status.Loading
        viewModelScope.launch {
            // fold maps the Result to a state; Error carries the exception the fetch or the
            // mapping threw.
            _status.value = useCase.getLegalData(url).fold(
                onSuccess = { Status.Success(it) },
                onFailure = { Status.Error(it) },
            )
        }
    }
}
