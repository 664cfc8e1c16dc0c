/*
 * Fetches a book series for a URL and either opens its only book directly or publishes the series
 * for a list, sending navigation, tracking and errors through a callback. Fetches run on a lazily
 * created main-thread scope that onCleared cancels and drops, and selectBook reads the last
 * published series to pick a book by index.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase
import li.yapp.sdk.model.gson.YLLink
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class YLBookViewModel(
    private val useCase: YLBookUseCase,
) : ViewModel() {

    companion object {
        private const val TAG = "YLBookViewModel"
    }

    interface Callback {
        fun showReloadDataError()
        fun moveBookDetail(link: YLLink, title: String, skipThis: Boolean)
        fun sendScreenTracking(title: String?, id: String?)
    }

    /**
     * The callback sits behind a soft reference and may be cleared by the collector; every call
     * uses callback?, so a lost callback only skips that call.
     */
    private var callbackRef: SoftReference<Callback?>? = null
    var callback: Callback?
        get() = callbackRef?.get()
        set(value) { callbackRef = SoftReference(value) }

    private var scope: CoroutineScope? = null
    private fun getScope(): CoroutineScope {
        var currentScope = scope
        if (currentScope == null) {
            currentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            scope = currentScope
        }
        return currentScope
    }

    var navigationTitle: String = ""

    val layoutData = MutableLiveData<YLBookSeriesData>()

    override fun onCleared() {
        super.onCleared()

        // Cancels running fetches; nulling the field makes any later getScope call build a fresh
        // scope.
        getScope().cancel()
        scope = null
    }

    fun reloadData(url: String) {
        getScope().launch {
            val result = useCase.fetchBookSeries(url)
            result.onSuccess { data ->
                Log.d(TAG, data.toString())

                // With exactly one cell the book opens with skipThis true and layoutData is left
                // unchanged, so selectBook never sees this series.
                if (data.cells.size == 1) {
                    callback?.moveBookDetail(
                        link = data.cells[0].link,
                        title = navigationTitle.ifEmpty { data.title ?: "" },
                        skipThis = true
                    )
                } else {
                    layoutData.postValue(data)
                }

                callback?.sendScreenTracking(title = data.title ?: "", id = data.feedId)
            }
            result.onFailure {
                Log.d(TAG, it.message ?: "")
                callback?.showReloadDataError()
            }
        }
    }

    fun selectBook(position: Int) {
        layoutData.value?.let {
            // Positions at or past the cell count are ignored, as is any call before a series has
            // been posted.
            if (position < it.cells.size) {
                callback?.moveBookDetail(
                    link = it.cells[position].link,
                    title = navigationTitle.ifEmpty { it.title ?: "" },
                    skipThis = false
                )
            }
        }
    }
}
