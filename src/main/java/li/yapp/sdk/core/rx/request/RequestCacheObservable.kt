package li.yapp.sdk.core.rx.request

import io.reactivex.Observable
import okhttp3.Request
import okhttp3.Response
import okhttp3.OkHttpClient

/**
 * Creates observables for requests made with [client].
 */
class RequestCacheObservable(val client: OkHttpClient) {

    /**
     * Each call builds a new observable; the request is made only when it is subscribed.
     */
    fun create(requestBuilder: Request.Builder): Observable<Response> {
        // The call runs on the subscribing thread; a failed call ends the observable in error.
        val observable: Observable<Response> = Observable.create { emitter ->
            val response = client.newCall(requestBuilder.build()).execute()
            emitter.onNext(response)
            emitter.onComplete()
        }
        return observable
    }

    companion object
}
