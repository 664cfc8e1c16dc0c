/*
 * Keeps one Gson that is built on first use and then shared by every caller.
 */
package li.yapp.sdk.core.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The app's shared Gson for the content server's JSON and for the JSON the app keeps in arguments
 * and storage. Dates are written as "yyyy-MM-dd'T'HH:mm:ssZ"; other ISO 8601 forms are read too.
 */
object YLGsonUtil {
    /**
     * Kotlin's lazy is synchronized by default, so callers that race on first use still get a
     * single instance.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .create()
    }

    @JvmStatic
    fun gson(): Gson = gson
}
