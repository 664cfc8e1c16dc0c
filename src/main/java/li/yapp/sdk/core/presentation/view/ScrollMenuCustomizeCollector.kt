/*
 * Forwards each scroll menu toggle into the fragment's swipe-enabled flow.
 */
package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles scroll menu customization toggle emissions.
 */
internal class ScrollMenuCustomizeCollector(
    private val fragment: YLRootFragment
) : FlowCollector<Boolean> {
    /**
     * Each value is forwarded unchanged, in the order the upstream flow emits it.
     */
    override suspend fun emit(isScrollMenuEnabled: Boolean) {
        fragment._swipeEnabled.emit(isScrollMenuEnabled)
    }
}
