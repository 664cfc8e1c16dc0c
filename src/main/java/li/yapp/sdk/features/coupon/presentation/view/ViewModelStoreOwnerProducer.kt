/*
 * Supplies whatever fragment the given producer returns as the view-model store owner, calling the
 * producer again on each call.
 */
package li.yapp.sdk.features.coupon.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val fragmentProducer: () -> Fragment,
) : () -> ViewModelStoreOwner {
    override fun invoke() = fragmentProducer()
}
