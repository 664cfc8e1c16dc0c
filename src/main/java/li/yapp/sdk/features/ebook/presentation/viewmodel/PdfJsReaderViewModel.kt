/*
 * Turns a URL into reader state: loadData sets Loading, asks the use case for the book's pages,
 * sends screen tracking on success and then publishes either Loaded or Error to the read-only
 * state flow.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData
import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PdfJsReaderViewModel internal constructor(
    application: Application,
    private val useCase: PdfJsReaderUseCase,
) : AndroidViewModel(application) {

    sealed class State {
        data object Prepared: State()
        data object Loading: State()
        data class Loaded(val data: PdfJsData): State()
        data class Error(val exception: Throwable): State()
    }

    /**
     * Starts at Prepared, so observers see a value before any load is requested.
     */
    private val mutableState = MutableStateFlow<State>(State.Prepared)
    val state = mutableState as StateFlow<State>

    fun loadData(url: String) {
        viewModelScope.launch {
            mutableState.value = State.Loading

            // Tracking runs only on success and before the state changes; a failure skips it and
            // becomes Error carrying the thrown cause.
            useCase.requestBookPages(url)
                .onSuccess {
                    AnalyticsManager.sendScreenTrackingForBookReader(
                        getApplication(),
                        it.title,
                        it.id
                    )
                }
                .map<State, PdfJsData> { State.Loaded(it) }
                .getOrElse { State.Error(it) }
                .also { mutableState.value = it }
        }
    }
}
