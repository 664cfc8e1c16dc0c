/*
 * Implements the progress interface with no visible progress, so only the request step does
 * anything. createInstance builds an instance whose requests all go through the given
 * RequestCacheObservable.
 */
package li.yapp.sdk.core.presentation.view.interfaces

import io.reactivex.Observable
import li.yapp.sdk.core.rx.request.RequestCacheObservable
import okhttp3.Request
import okhttp3.Response

/**
 * A progress interface that shows no progress and only performs the request.
 */
interface YLSimpleProgressDialogInterface : YLProgressDialogInterface {

    override fun showProgressDialog() = Unit

    override fun dismissProgressDialog() = Unit

    companion object {
        @JvmStatic
        fun createInstance(requestCacheObservable: RequestCacheObservable): YLSimpleProgressDialogInterface =
            object : YLSimpleProgressDialogInterface {
                // Each call builds a fresh Observable from the builder, so nothing is requested
                // until a caller subscribes.
                override fun callRequestCache(builder: Request.Builder): Observable<Response> =
                    requestCacheObservable.create(builder)
            }
    }
}
