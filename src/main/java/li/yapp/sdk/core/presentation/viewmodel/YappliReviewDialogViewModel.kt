/*
 * Holds the state of a review dialog and forwards its answers to ReviewUseCase, using the trigger
 * type fixed at construction. The rating bar feeds `starCount`, and the buttons move `state` from
 * Initial to Sending and Sent, to Cancel, or to Close. `isLoading` is derived from `state`.
 * `provideFactory` wraps an assisted factory so the trigger type can be supplied when the view
 * model is created.
 */
package li.yapp.sdk.core.presentation.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class YappliReviewDialogViewModel(
    private val reviewUseCase: ReviewUseCase,
    usedTriggerType: ReviewTrigger.Type
) : ViewModel() {
    private val triggerType = usedTriggerType

    private val mutableState = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = mutableState

    /**
     * Stays 0 until the user moves the rating, so sending without touching it reports zero stars.
     */
    private val mutableStarCount = MutableStateFlow(0)
    val starCount: StateFlow<Int> = mutableStarCount

    /**
     * True only while a send is in progress.
     */
    val isLoading: Flow<Boolean> = state.map { it is State.Sending }

    fun cancelReview() {
        viewModelScope.launch {
            reviewUseCase.sendReviewWithNonAnswer(triggerType)
            // Cancel is set only after the non-answer call returns, so observers see it once the
            // non-answer has been recorded.
            mutableState.value = State.Cancel
        }
    }

    fun closeReview() {
        mutableState.value = State.Close
    }

    fun sendReview() {
        // Sending is set synchronously before the launch, so a second tap during the send returns
        // here and no duplicate review goes out.
        if (state.value == State.Sending) {
            return
        }

        mutableState.value = State.Sending
        viewModelScope.launch {
            // The star count is read when the coroutine runs, not when the tap happened.
            reviewUseCase.sendReview(mutableStarCount.value, triggerType)
            mutableState.value = State.Sent
        }
    }

    /**
     * Changes that did not come from the user are ignored, and the float is truncated, so 3.5
     * stores 3.
     */
    fun updateStarCount(upperCount: Float, fromUser: Boolean) {
        if (fromUser) {
            mutableStarCount.value = upperCount.toInt()
        }
    }

    sealed class State {
        object Initial : State()
        object Sending : State()
        object Sent : State()
        class Error(errorMessage: String) : State()
        object Cancel : State()
        object Close : State()
    }

    companion object {
        fun provideFactory(
            owner: SavedStateRegistryOwner,
            assistedFactory: ViewModelAssistedFactory,
            usedTriggerType: ReviewTrigger.Type
        ): ViewModelProvider.Factory {
            // The key, model class and saved-state handle are all ignored, so every request gets
            // this view model cast to T.
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return assistedFactory.create(usedTriggerType) as T
                }
            }
        }
    }

    interface ViewModelAssistedFactory {
        fun create(usedTriggerType: ReviewTrigger.Type): YappliReviewDialogViewModel
    }
}
