package li.yapp.sdk.core.rx.request

import hl.l_2
import js.a0_2
import js.e0_2
import js.y_2
import q5.RequestOnSubscribe
import tl.c_2

/**
 * Creates observables for requests made with [client].
 */
class RequestCacheObservable(val client: y_2) {

    /**
     * Each call builds a new observable; the request is made only when it is subscribed.
     */
    fun create(requestBuilder: a0_2.a_2): l_2<e0_2> {
        // This instance is passed along so the subscription can use its client.
        val observable: l_2<e0_2> = c_2(
            RequestOnSubscribe(
                requestBuilder,
                this
            )
        )
        return observable
    }

    companion object
}
