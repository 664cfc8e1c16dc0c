/*
 * Chooses a view model factory: the owner's default factory when the owner provides one, otherwise
 * the fragment's own default factory; reading owner.value resolves the lazy owner at that point.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ShopFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<*>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
