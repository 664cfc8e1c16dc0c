/*
 * Collects the view model's empty-message color flow, passing each value to the emitter, while the
 * flow emits.
 */
package li.yapp.sdk.features.coupon.presentation.view

class EmptyMessageColorObserver(
    private val fragment: YLCouponFragment,
) {
    suspend fun observe() {
        fragment.viewModel.emptyMessageColor.collect(EmptyMessageColorEmitter(fragment))
    }
}
