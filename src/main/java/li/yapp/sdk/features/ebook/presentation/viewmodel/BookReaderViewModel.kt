/*
 * Loads a book's pages through the use case and publishes the progress and the result as a state
 * flow. loadData sets Loading and starts a collector that turns each progress value into a Loading
 * state. It then runs the request and ends in Loaded, Error or Prepared, cancelling the collector
 * in every case. For PDF data it builds one PdfPage per page. Each page renders its bitmap only
 * when its flow is collected and then caches it. A shared queue keeps at most 30 cached bitmaps.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageData
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BookReaderViewModel internal constructor(
    private val application: Application,
    private val useCase: BookReaderUseCase
) : ViewModel() {
    companion object {
        private const val TAG = "BookReaderViewModel"
    }

    sealed class State {
        data object Prepared : State()
        data class Loading(val progress: Int) : State()
        data class Loaded(val pageData: BookPagesData) : State()
        data object Error : State()
    }

    /**
     * Starts as Prepared and goes back to it when a request is cancelled.
     */
    private val _state = MutableStateFlow<State>(State.Prepared)
    val state: StateFlow<State>
        get() = _state

    /**
     * No replay buffer, so progress emitted while no one collects is lost.
     */
    private val _progress = MutableSharedFlow<Int>()
    val progress: SharedFlow<Int>
        get() = _progress

    inner class PdfPage(val position: Int, val data: BookPdfPageData) {
        private var cachedBitmap: Bitmap? = null
        /**
         * Each collection runs this block again; once a bitmap is cached, later collections emit
         * it without rendering.
         */
        private val bitmapFlow: Flow<Bitmap?> = flow {
            try {
                cachedBitmap?.let {
                    emit(it)
                    return@flow
                }

                val bitmap = data.getPageBitmap(position)
                cachedBitmap = bitmap
                // May clear the bitmap of another page that was cached earlier.
                addCached(position)
                emit(bitmap)
            } catch (e: Exception) {
                // A page that fails to render emits nothing
            }
        }

        /**
         * Called when the page is evicted from the queue; its next collection renders again.
         */
        fun clearCache() {
            cachedBitmap = null
        }

        fun getBitmap(): Flow<Bitmap?> = bitmapFlow
    }
    var pdfDatas: List<PdfPage> = listOf()
    /**
     * Page positions in the order their bitmaps were cached; the head is the oldest.
     */
    private val cached: ConcurrentLinkedQueue<Int> = ConcurrentLinkedQueue<Int>()
    private var pdfUri: Uri? = null

    // Keeps at most 30 page bitmaps in memory, dropping the oldest one
    private fun addCached(position: Int) {
        cached.add(position)
        // Example: adding the 31st position clears the head page's bitmap and removes it, leaving
        // 30.
        if (cached.count() > 30) {
            val p = cached.first()
            // A position works as an index because pdfDatas is built from 0 up to pageCount.
            pdfDatas[p].clearCache()
            cached.remove()
        }
    }

    fun loadData(bookData: YLBookData) {
        _state.value = State.Loading(0)

        // Runs at the same time as the request; the finally block cancels it.
        val job = viewModelScope.launch {
            progress.collect {
                _state.value = State.Loading(it)
            }
        }

        viewModelScope.launch {
            try {
                // The use case reports progress by emitting into _progress.
                val data = useCase.requestBookPages(bookData, _progress)
                when (data) {
                    is BookPdfPageData -> {
                        if (pdfUri?.lastPathSegment != data.uri.lastPathSegment || pdfUri == null) {
                            pdfDatas = (0..<data.pageCount).map { PdfPage(it, data) }.toList()
                            // The queue is emptied with the rebuild, since its positions point
                            // into the old page list.
                            cached.clear()
                        }
                    }
                    else -> { }
                }
                _state.value = State.Loaded(data)
                // Analytics are sent only after the pages load.
                AnalyticsManager.sendScreenTrackingForBookReader(application, data.title, data.id)
            } catch (e: Exception) {
                Log.e(TAG, "exception: ${e.message}")
                _state.value = when (e) {
                    is CancellationException -> State.Prepared
                    else -> State.Error
                }
            } finally {
                // Stops the progress collector on success, failure or cancellation, so no later
                // progress value overwrites the final state.
                job.cancel()
            }
        }
    }
}
