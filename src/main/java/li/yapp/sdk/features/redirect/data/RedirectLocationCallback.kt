/*
 * Turns a Retrofit response into a single result: the Location header of a 302 response goes to
 * onSuccess, and every other outcome goes to onError.
 */
package li.yapp.sdk.features.redirect.data

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleEmitter

internal class RedirectLocationCallback(private val callback: SingleEmitter<String>) : Callback<Void> {
    /**
     * A null throwable produces no signal at all.
     */
    override fun onFailure(call: Call<Void>, t: Throwable?) {
        t?.let {
            callback.onError(it)
        }
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>?) {
        response?.let {
            // Other status codes, a null response, or a missing header all fall through to the
            // generic error below.
            if (it.code() == 302) {
                it.headers().get("location")?.let { url ->
                    callback.onSuccess(url)
                    return
                }
            }
        }

        callback.onError(Throwable("failed to get redirect location"))
    }
}
