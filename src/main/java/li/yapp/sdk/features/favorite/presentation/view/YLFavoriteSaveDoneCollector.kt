/*
 * Reloads the fragment's data whenever a save-done event is emitted. The event's contents are
 * never read.
 */
package li.yapp.sdk.features.favorite.presentation.view

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent

@Suppress("UNCHECKED_CAST")
class YLFavoriteSaveDoneCollector<T>(private val fragment: YLFavoriteFragment)
    : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException here, before reloadData is called.
        value as YLFavoriteSaveDoneEvent
        fragment.reloadData()
    }
}
