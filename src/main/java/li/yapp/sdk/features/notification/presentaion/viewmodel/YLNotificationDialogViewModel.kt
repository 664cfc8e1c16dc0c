/*
 * Holds one notification entry and the choice made in its dialog, for the dialog to observe. Both
 * clicks set state through value, so they must be made on the main thread.
 */
package li.yapp.sdk.features.notification.presentaion.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON

/**
 * The dialog of one notification: closing it cancels, its detail button opens the link.
 */
class YLNotificationDialogViewModel(entry: YLNotificationJSON.Entry?) : ViewModel() {

    enum class State {
        Cancel,
        Redirect,
    }

    /**
     * Fixed at construction; a null entry stays null.
     */
    val entry: LiveData<YLNotificationJSON.Entry?> = MutableLiveData(entry)

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    fun onCloseClick() {
        _state.value = State.Cancel
    }

    fun onDetailClick() {
        _state.value = State.Redirect
    }

    /**
     * Builds this view model with the given entry for any requested class, which is why the cast
     * is unchecked.
     */
    class Factory(private val entry: YLNotificationJSON.Entry?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = YLNotificationDialogViewModel(entry) as T
    }
}
