/*
 * Supplies CreationExtras for a ViewModel lookup by trying three sources in turn: an explicit
 * producer, then the owner's default extras, then an empty set.
 */
package li.yapp.sdk.features.favorite.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [viewModels]の依存を解決するためのCreationExtrasProducer
 */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) :
    () -> CreationExtras {
    /**
     * owner.value is read only when no explicit producer was given. An owner without a default
     * factory yields CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()?: run {
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
            CreationExtras.Empty
    }
}
