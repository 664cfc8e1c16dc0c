/*
 * Flow collector that applies each emitted number as the fragment's empty-message text color.
 */
package li.yapp.sdk.features.favorite.presentation.view

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class EmptyMessageColorCollector<T>(private val fragment: YLFavoriteFragment): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Number throws ClassCastException here.
        value as Number
        fragment.binding.emptyMessage.setTextColor(value.toInt())
    }
}
