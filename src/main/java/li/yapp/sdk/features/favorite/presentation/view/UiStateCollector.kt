/*
 * Routes each emitted UiState to the fragment. Success passes its data to setData, Error shows the
 * reload-error snackbar, and any other state is ignored.
 */
package li.yapp.sdk.features.favorite.presentation.view

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel.UiState

@Suppress("UNCHECKED_CAST")
class UiStateCollector<T>(private val fragment: YLFavoriteFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a UiState throws ClassCastException here.
        value as UiState
        when (value) {
            is UiState.Success -> fragment.setData(value.data)
            is UiState.Error -> {
                fragment.showReloadDataErrorSnackbar()
            }
            else -> Unit
        }
    }
}
