/*
 * One process-wide object holds one EventChannel per kind of event, so any producer and any screen
 * naming the same property share one flow; channels are independent and need no call order.
 */
package li.yapp.sdk.event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app-wide event channels: one producer hands an event to every screen collecting the same
 * channel at that moment.
 */
object EventSingleton {

    /**
     * Events are not replayed: a collector sees only what is produced while it collects.
     */
    class EventChannel<T> {
        /**
         * With no replay and no buffer, an event produced while nothing collects is dropped at
         * once.
         */
        private val flow = MutableSharedFlow<T>()

        val events: SharedFlow<T> = flow.asSharedFlow()

        /**
         * Suspends until every current collector has taken the event.
         */
        suspend fun produceEvent(event: T) {
            flow.emit(event)
        }
    }

    val savedFavorites = EventChannel<YLFavoriteSaveDoneEvent>()
    val closedFreeLayoutDialog = EventChannel<YLCloseFreeLayoutDialogEvent>()
    val clickedFreeLayout = EventChannel<YLFreeLayoutClickEvent>()
    val reloadFragment = EventChannel<YLReloadFragmentEvent>()
    val usedCoupon = EventChannel<YLCouponUsedEvent>()
}
