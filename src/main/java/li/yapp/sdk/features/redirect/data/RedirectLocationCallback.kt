package li.yapp.sdk.features.redirect.data

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ul.a_2

internal class RedirectLocationCallback(private val callback: a_2.a_3) : Callback<Void> {
    /**
     * A null throwable reports nothing, so the callback never completes in that case.
     */
    override fun onFailure(call: Call<Void>, t: Throwable?) {
        t?.let {
            callback.a(it)
        }
    }

    /**
     * Only a 302 with a location header succeeds; any other status, a null response or a missing
     * header fails.
     */
    override fun onResponse(call: Call<Void>, response: Response<Void>?) {
        response?.let {
            if (it.code() == 302) {
                it.headers().get("location")?.let { url ->
                    callback.b(url)
                    return
                }
            }
        }

        callback.a(Throwable("failed to get redirect location"))
    }
}
