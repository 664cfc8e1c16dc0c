/*
 * Holds the state of the augmented image AR screen for a single request URL, which is supplied
 * through assisted injection. reloadData asks the use case for data: on success it sends screen
 * tracking and publishes the data, whose contents are exposed as LiveData, and on failure it emits
 * an Error action. One-shot actions go through a buffered channel read as a flow. Recognition and
 * tap events are forwarded to AnalyticsManager only when they carry a category.
 */
package li.yapp.sdk.features.ar.presentation.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageContent
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase
import li.yapp.sdk.model.gson.YLAnalyticsEvent

class YLARCoreAugmentedImageViewModel @AssistedInject constructor(
        private val useCase: YLARCoreAugmentedImageUseCase,
        application: Application,
        @Assisted private val requestUrl: String
) : AndroidViewModel(application) {
    /**
     * With a BUFFERED channel, send returns without waiting for a collector until the buffer
     * fills. receiveAsFlow hands each action to only one collector, once.
     */
    private val _viewAction: Channel<ViewAction> = Channel(Channel.BUFFERED)

    var viewAction: Flow<ViewAction> = _viewAction.receiveAsFlow()
    private val dataLiveData: MutableLiveData<YLARCoreAugmentedImageData> = MutableLiveData<YLARCoreAugmentedImageData>()
    /**
     * Emits only when the new data is not equal to the previous data, so reloading identical data
     * does not re-deliver the contents.
     */
    val contents: LiveData<List<YLARCoreAugmentedImageContent>> = dataLiveData.distinctUntilChanged().map { it.contents }

    fun onCloseButtonClick() {
        viewModelScope.launch {
            _viewAction.send(ViewAction.Exit)
        }
    }

    fun reloadData() {
        viewModelScope.launch {
            // On success, tracking is sent only when screenName is non-null, and before the data
            // is published. On failure the error is logged and then passed to the view as an Error
            // action.
            useCase.reloadData(requestUrl).onSuccess { data ->
                data.screenName?.let { screenName ->
                    sendEventForAr(screenName, data.id)
                }
                dataLiveData.value = data
            }.onFailure {
                Log.d(TAG, "message:${it.message}")
                _viewAction.send(ViewAction.Error(it))
            }
        }
    }

    private fun sendEventForAr(screenName: String, screenId: String?) {
        AnalyticsManager.sendScreenTrackingForAR(getApplication(), screenName, screenId)
    }

    sealed class ViewAction {
        object Exit : ViewAction()
        data class Error(val error: Throwable) : ViewAction()
    }

    @AssistedFactory
    interface Factory {
        fun create(requestUrl: String): YLARCoreAugmentedImageViewModel
    }

    companion object {
        private const val TAG = "YLARCoreAugmentedImageViewModel"

        /**
         * Adapts the assisted factory to a ViewModelProvider.Factory. modelClass is ignored, so
         * this always builds this view model with requestUrl and casts it unchecked to T.
         */
        fun provideFactory(
                assistedFactory: Factory,
                requestUrl: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @SuppressWarnings("unchecked")
                override fun <T : ViewModel> create(modelClass: Class<T>) = assistedFactory.create(requestUrl) as T
            }
        }
    }

    fun sendEventForArRecognition(analytics: YLAnalyticsEvent) {
        // A null or empty category sends nothing. The label is passed through even when null.
        val category = analytics.category ?: return
        if (category.isNotEmpty()) {
            AnalyticsManager.sendEventForArRecognition(getApplication(), category, analytics.label)
        }
    }

    fun sendEventForArTap(analytics: YLAnalyticsEvent) {
        val category = analytics.category ?: return
        if (category.isNotEmpty()) {
            AnalyticsManager.sendEventForArTap(getApplication(), category, analytics.label)
        }
    }
}
