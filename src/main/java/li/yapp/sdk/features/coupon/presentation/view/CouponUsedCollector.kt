/*
 * Forwards each coupon-used event from the flow to the fragment, switching to the main dispatcher
 * so its UI update runs there.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import li.yapp.sdk.event.YLCouponUsedEvent

class CouponUsedCollector(
    private val fragment: YLCouponFragment,
) : FlowCollector<YLCouponUsedEvent> {
    override suspend fun emit(value: YLCouponUsedEvent) {
        withContext(Dispatchers.Main) { fragment.showCouponUsed(value) }
    }
}
