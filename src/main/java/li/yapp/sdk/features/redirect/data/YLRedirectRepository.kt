package li.yapp.sdk.features.redirect.data

import li.yapp.sdk.model.api.YLService
import io.reactivex.rxjava3.core.Single

internal class YLRedirectRepository(
    private val service: YLService,
) {
    /**
     * Resolves the redirect target: completes with the Location header value rather than following
     * the redirect.
     */
    fun reloadData(url: String, queryMap: Map<String, String>): Single<String> {
        return Single.create<String> { callback ->
            service.requestRedirectLocation(url, queryMap.toMutableMap()).enqueue(RedirectLocationCallback(callback))
        }
    }

    companion object {
        const val TAG = "YLRedirectRepository"
    }
}
