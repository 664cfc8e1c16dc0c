/*
 * Resolves the lazy owner, which must be a ViewModelStoreOwner or the cast throws, and returns
 * that owner's ViewModelStore.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ShopStoreProvider(
    private val owner: Lazy<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}
