package li.yapp.sdk.core.rx.request

import io.reactivex.Observable
import okhttp3.Request
import okhttp3.Response
import okhttp3.OkHttpClient
import q5.RequestOnSubscribe

/**
 * Creates observables for requests made with [client].
 */
class RequestCacheObservable(val client: OkHttpClient) {

    /**
     * Each call builds a new observable; the request is made only when it is subscribed.
     */
    fun create(requestBuilder: Request.Builder): Observable<Response> {
        // This instance is passed along so the subscription can use its client.
        val observable: Observable<Response> = Observable.create(
            RequestOnSubscribe(
                requestBuilder,
                this
            )
        )
        return observable
    }

    companion object
}
