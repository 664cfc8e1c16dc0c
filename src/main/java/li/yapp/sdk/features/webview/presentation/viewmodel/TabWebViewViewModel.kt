/*
 * Holds whether a tab's web view can go back or forward as state flows that start false; the view
 * pushes each new state through the update methods, and observers read the read-only views, which
 * emit only when the value changes.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TabWebViewViewModel : ViewModel() {
    private val mutableCanGoBack = MutableStateFlow(false)
    val canGoBack: StateFlow<Boolean> get() = mutableCanGoBack

    private val mutableCanGoForward = MutableStateFlow(false)
    val canGoForward: StateFlow<Boolean> get() = mutableCanGoForward

    fun updateCanGoBack(currentGoBackState: Boolean) {
        mutableCanGoBack.value = currentGoBackState
    }

    fun updateCanGoForward(currentGoForwardState: Boolean) {
        mutableCanGoForward.value = currentGoForwardState
    }
}
