/*
 * Works out server addresses from system properties, falling back to a built-in default. The
 * endpoint parser turns a property into scheme, host with port, and bare host name. The other
 * methods build absolute URLs, the analytics base URL and the web-view-tab check from that
 * endpoint.
 */
package li.yapp.sdk.core.util

import android.content.Context
import java.net.URI

/**
 * Where the content server is. Its address comes from the system property "content.endpoint" (for
 * example "http://127.0.0.1:8080"); without it the app talks to https://app.example. Analytics go to
 * "analytics.endpoint", or to the content server when that is not set.
 */
object YLAPIUtil {
    const val ENDPOINT_PROPERTY = "content.endpoint"
    const val ANALYTICS_ENDPOINT_PROPERTY = "analytics.endpoint"
    private const val DEFAULT_ENDPOINT = "https://app.example"

    /**
     * The web view tab's JSON lives under this path of the content server.
     */
    private const val WEB_VIEW_PATH = "/api/tab/custom/"

    /**
     * A server address: scheme, host as written in URLs (with a port when there is one) and the host
     * name alone, which is what a parsed URL's host compares with.
     */
    data class Endpoint(
        val scheme: String,
        val host: String,
        val hostName: String,
    ) {
        val baseUrl: String
            get() = "$scheme://$host"
    }

    /**
     * Reads the property on every call, so a change takes effect at once. The default always
     * parses, so the non-null assertion holds.
     */
    @JvmStatic
    fun endpoint(context: Context): Endpoint = parse(System.getProperty(ENDPOINT_PROPERTY))
        ?: parse(DEFAULT_ENDPOINT)!!

    /**
     * The address of a path on the content server, e.g. "static/icon.png" gives
     * "https://app.example/static/icon.png". An absolute URL is returned as it is.
     */
    @JvmStatic
    fun getAbsoluteUrl(context: Context, path: String): String {
        // Only http and https are taken as absolute; any other string is treated as a path on the
        // server.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path
        }
        // Leading slashes are trimmed so exactly one joins the parts: "/static/icon.png" and
        // "static/icon.png" give the same URL.
        return endpoint(context).baseUrl + "/" + path.trimStart('/')
    }

    /**
     * The base URL of the analytics upload, ending with "/".
     */
    @JvmStatic
    fun getYappliAnalyticsUrl(context: Context): String {
        // An unset or unparsable analytics property falls back to the content endpoint.
        val endpoint = parse(System.getProperty(ANALYTICS_ENDPOINT_PROPERTY)) ?: endpoint(context)
        return endpoint.baseUrl + "/"
    }

    /**
     * Whether the URL is a web view tab of the content server, whose JSON names the page to show.
     */
    @JvmStatic
    fun isWebViewLink(context: Context, url: String): Boolean {
        // An unparsable URL is never a web view link.
        val uri = runCatching { URI(url) }.getOrNull() ?: return false
        val endpoint = endpoint(context)
        // The URL's host is compared with the bare host name, so a port in either address does not
        // affect the match. Only http and https URLs under the web view path count.
        return (uri.scheme == "http" || uri.scheme == "https") &&
            uri.host.equals(endpoint.hostName, ignoreCase = true) &&
            uri.path.orEmpty().startsWith(WEB_VIEW_PATH)
    }

    private fun parse(value: String?): Endpoint? {
        // A missing or blank property gives null, so callers fall back.
        if (value.isNullOrBlank()) return null
        val uri = runCatching { URI(value.trim()) }.getOrNull() ?: return null
        // A value without a scheme, such as a bare host name, does not parse as an endpoint.
        val scheme = uri.scheme ?: return null
        val hostName = uri.host ?: return null
        // URI reports -1 when no port is given. A value with port 8080 gives host "name:8080" and
        // hostName "name".
        val host = if (uri.port != -1) "$hostName:${uri.port}" else hostName
        return Endpoint(scheme, host, hostName)
    }
}
