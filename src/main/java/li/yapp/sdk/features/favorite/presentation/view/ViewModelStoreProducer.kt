/*
 * Returns the view model store of the lazily resolved owner, which is resolved on first access and
 * reused afterward.
 */
package li.yapp.sdk.features.favorite.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * [viewModels]の依存を解決するためのViewModelStoreProducer
 */
class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
