package li.yapp.sdk.core.rx

import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.support.YLCrashlytics
import com.google.gson.GsonBuilder
import java.net.MalformedURLException
import java.net.URL
import okhttp3.Response
import io.reactivex.functions.Function

/**
 * @hide
 */
class Gsonizer<T>(
    private val clazz: Class<T>
) : Function<Response, T> {
    override fun apply(r: Response): T {
        // A response without a body yields a fresh instance from the no-argument constructor of
        // clazz instead of parsing.
        if (r.body == null) {
            //no body, return an empty instance
            return clazz.newInstance()
        }
        val url: String
        //report the URL and response to crashlytics to view the latest request and response
        val originalUrl = r.request.url
        url = if (originalUrl != null) {
            var parsedUrl: URL? = null
            try {
                // A malformed request URL is rethrown unchecked, so the whole parse fails rather
                // than reporting a partial URL.
                parsedUrl = URL(originalUrl.toString())
            } catch (e: MalformedURLException) {
                throw RuntimeException(e)
            }
            parsedUrl.toString()
        } else {
            ""
        }
        // The body is read once here; the same string feeds the crash report and the parser.
        val source = r.body!!.string()
        YLCrashlytics.setLatestConnection(url, source)

        //parse to POJO
        val pojo = gson.fromJson(source, clazz)
        //include the response in the POJO if it inherits from YLCommonJSON
        if (YLCommonJSON::class.java.isAssignableFrom(clazz)) {
            (pojo as YLCommonJSON).response = r
        }
        return pojo
    }

    companion object {
        /**
         * Dates are parsed as ISO-style timestamps with a numeric zone offset, such as
         * 2020-01-01T10:00:00+0900.
         */
        private val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .create()
    }
}
