/*
 * Calls the wrapped owner-producing function on every invoke, so this class does not cache the
 * owner.
 */
package li.yapp.sdk.features.favorite.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

/**
 * [viewModels]の依存を解決するためのViewModelStoreOwnerProducer
 */
class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
