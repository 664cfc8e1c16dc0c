/*
 * Feeds the view model's emptyMessageColor flow into the empty-message text color, and stays
 * suspended while the flow is being collected.
 */
package li.yapp.sdk.features.favorite.presentation.view

class ObserveEmptyMessageColor(private val fragment: YLFavoriteFragment) {
    suspend fun observe() {
        fragment.viewModel
            .emptyMessageColor
            .collect(EmptyMessageColorCollector(fragment))
    }
}
