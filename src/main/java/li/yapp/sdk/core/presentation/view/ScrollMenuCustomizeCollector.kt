package li.yapp.sdk.core.presentation.view

/**
 * Handles scroll menu customization toggle emissions.
 */
internal class ScrollMenuCustomizeCollector(
    private val fragment: YLRootFragment
) {
    suspend operator fun invoke(isScrollMenuEnabled: Boolean) {
        // Suspends until the emission is accepted, following the buffering of _swipeEnabled.
        fragment._swipeEnabled.emit(isScrollMenuEnabled)
    }
}
