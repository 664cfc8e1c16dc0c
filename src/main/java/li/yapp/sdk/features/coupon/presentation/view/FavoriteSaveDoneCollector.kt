/*
 * Calls the fragment on the main dispatcher each time a favorite-save-done event arrives; the
 * event's contents are not read.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent

class FavoriteSaveDoneCollector(
    private val fragment: YLCouponFragment,
) : FlowCollector<YLFavoriteSaveDoneEvent> {
    override suspend fun emit(value: YLFavoriteSaveDoneEvent) {
        withContext(Dispatchers.Main) { fragment.onFavoriteSaveDone() }
    }
}
