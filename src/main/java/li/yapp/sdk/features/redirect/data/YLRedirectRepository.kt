package li.yapp.sdk.features.redirect.data

import li.yapp.sdk.model.api.YLService
import hl.r_2
import ul.a_2

internal class YLRedirectRepository(
    private val service: YLService,
) {
    /**
     * Resolves the redirect target: completes with the Location header value rather than following
     * the redirect.
     */
    fun reloadData(url: String, queryMap: Map<String, String>): r_2<String> {
        return a_2<String> { callback ->
            service.redirect(url, queryMap).enqueue(RedirectLocationCallback(callback))
        }
    }

    companion object {
        const val TAG = "YLRedirectRepository"
    }
}
