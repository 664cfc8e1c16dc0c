/*
 * Declares how a screen shows progress around a request and performs that request through the
 * cache. The returned Observable carries the response.
 */
package li.yapp.sdk.core.presentation.view.interfaces

import io.reactivex.Observable
import okhttp3.Request
import okhttp3.Response

/**
 * Shows progress for a request and performs the request through the cache.
 */
interface YLProgressDialogInterface {
    fun showProgressDialog()

    /** Hides the progress shown by [showProgressDialog]; called once the request has ended. */
    fun dismissProgressDialog()

    fun callRequestCache(builder: Request.Builder): Observable<Response>
}
