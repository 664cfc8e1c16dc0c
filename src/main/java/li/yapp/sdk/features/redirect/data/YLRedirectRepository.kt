/*
 * Resolves a URL and its query map to a redirect location as an RxJava Single. It wraps one
 * asynchronous Retrofit call and passes the callback's result to the subscriber.
 */
package li.yapp.sdk.features.redirect.data

import li.yapp.sdk.model.api.YLService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

internal class YLRedirectRepository(
    private val service: YLService,
) {
    fun reloadData(url: String, queryMap: Map<String, String>): Single<String> {
        return Single.create<String> { callback ->
            val call = service.requestRedirectLocation(url, queryMap.toMutableMap())
            // Disposing the subscription cancels the HTTP call in flight.
            callback.setCancellable { call.cancel() }
            // Only onError is overridden. It uses tryOnError, so an error that arrives after
            // disposal is dropped and not routed to the global error handler.
            call.enqueue(RedirectLocationCallback(object : SingleEmitter<String> by callback {
                override fun onError(t: Throwable) {
                    callback.tryOnError(t)
                }
            }))
        }
    }

    companion object {
        const val TAG = "YLRedirectRepository"
    }
}
