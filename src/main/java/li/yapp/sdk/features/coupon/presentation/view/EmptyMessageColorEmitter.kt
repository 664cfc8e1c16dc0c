/*
 * Sets each collected color value as the text color of the fragment's empty-message view, on the
 * collecting coroutine's dispatcher.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class EmptyMessageColorEmitter(
    private val fragment: YLCouponFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.emptyMessage.setTextColor(value)
    }
}
