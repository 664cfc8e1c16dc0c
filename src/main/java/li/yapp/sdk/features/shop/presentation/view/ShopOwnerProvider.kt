/*
 * Calls the producer and casts its result to ViewModelStoreOwner, so a null or non-owner result
 * makes the cast throw.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class ShopOwnerProvider(
    private val producer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer.invoke() as ViewModelStoreOwner
}
