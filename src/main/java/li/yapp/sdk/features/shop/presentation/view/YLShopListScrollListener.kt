/*
 * Hides the soft keyboard when the user starts scrolling the shop list. It keeps the last scroll
 * state in a shared int holder so it can spot state changes.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class YLShopListScrollListener(
    private val stateHolder: Ref.IntRef,
    private val fragment: YLShopListFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only state changes count. If the holder starts at idle, the first drag is seen as
        // leaving idle.
        if (stateHolder.element != newState) {
            // Hide the keyboard when scrolling starts from the idle state
            if (stateHolder.element == RecyclerView.SCROLL_STATE_IDLE) {
                val searchBarText = fragment.binding.searchBarText
                if (searchBarText.isFocusable) {
                    // Focus moves to the root first, so the search bar no longer holds it when the
                    // keyboard is hidden.
                    fragment.binding.root.requestFocus()
                    fragment.hideSoftwareKeyboard(searchBarText)
                }
            }
            stateHolder.element = newState
        }
    }
}
