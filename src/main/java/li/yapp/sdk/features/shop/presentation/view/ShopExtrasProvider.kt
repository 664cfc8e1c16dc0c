/*
 * Supplies CreationExtras for a view model: the producer's result when a producer exists and
 * returns non-null, otherwise the owner's default extras when it offers them, otherwise
 * CreationExtras.Empty.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class ShopExtrasProvider(
    private val producer: (() -> Any?)?,
    private val owner: Lazy<*>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = producer?.invoke() as CreationExtras?
        ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
