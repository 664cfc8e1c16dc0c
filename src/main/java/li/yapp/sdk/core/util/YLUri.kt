/*
 * Wraps one URL string, parsed once into a Uri, and answers questions about where it points. It
 * can say whether the URL is an http(s) address on the content server's host or on a host listed
 * in a system property. It can also say whether it has the same origin and path as another URL.
 * The server host comes from YLAPIUtil.endpoint on every read. The exception list is read from the
 * system property on every check. Neither is stored in the object.
 */
package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri

/**
 * A URL seen from the app: whether it points at the content server ([isApiHost], [isYappli]) or
 * at one of the hosts allowed besides it ([isExceptionHost], from the system property
 * "yappli.exception.hosts", comma-separated).
 *
 * isYappli can be read as a property or called as a method, as callers do both.
 */
class YLUri(
    private val context: Context,
    private val url: String,
) {
    /**
     * The URL is parsed once when the object is built, and toString still returns the original
     * text.
     */
    private val uri: Uri = Uri.parse(url)

    private val isHttp: Boolean
        get() = isHttpOrHttps()

    fun isHttpOrHttps(): Boolean =
        uri.scheme.equals("http", ignoreCase = true) || uri.scheme.equals("https", ignoreCase = true)

    /**
     * Whether the URL is an http(s) address on the content server's host (any port).
     */
    val isApiHost: Boolean
        get() = isHttp && uri.host.equals(YLAPIUtil.endpoint(context).hostName, ignoreCase = true)

    /**
     * Whether the URL is an http(s) address on one of the exception hosts.
     */
    val isExceptionHost: Boolean
        get() {
            // A URL without a host, such as a relative path, is never an exception host.
            val host = uri.host ?: return false
            // Hosts must match exactly, apart from case. A subdomain of a listed host does not
            // match.
            return isHttp && exceptionHosts().any { it.equals(host, ignoreCase = true) }
        }

    /**
     * Whether the URL belongs to the app's own server, so that its JSON can be opened in the app.
     */
    @get:JvmName("getIsYappli")
    val isYappli: Boolean
        get() = isApiHost

    fun isYappli(): Boolean = isApiHost

    /**
     * Whether the other URL has this one's origin (scheme, host and port) and path; the query, the
     * fragment and a trailing "/" do not count. Used to tell whether a saved form's address is this
     * page.
     */
    fun isSameOriginAndPathOnAccountType(other: String?): Boolean {
        // A null or empty other URL never matches.
        if (other.isNullOrEmpty()) return false
        val otherUri = Uri.parse(other)
        // This URL must itself have a scheme and a host. Without them nothing matches.
        return uri.scheme != null &&
            uri.scheme.equals(otherUri.scheme, ignoreCase = true) &&
            uri.host != null &&
            uri.host.equals(otherUri.host, ignoreCase = true) &&
            port(uri) == port(otherUri) &&
            uri.path.orEmpty().trimEnd('/') == otherUri.path.orEmpty().trimEnd('/')
    }

    override fun toString(): String = url

    private fun port(uri: Uri): Int = when {
        uri.port != -1 -> uri.port
        uri.scheme.equals("https", ignoreCase = true) -> 443
        uri.scheme.equals("http", ignoreCase = true) -> 80
        else -> -1
    }

    companion object {
        /**
         * The constant is public, so other code can name the same property when setting it.
         */
        const val EXCEPTION_HOSTS_PROPERTY = "yappli.exception.hosts"

        @JvmStatic
        fun from(context: Context, url: String): YLUri = YLUri(context, url)

        @JvmStatic
        fun from(context: Context, uri: Uri): YLUri = YLUri(context, uri.toString())

        /**
         * An unset property gives an empty list. Blanks around commas and empty entries are
         * dropped, so " a.com, ,b.com" gives a.com and b.com.
         */
        private fun exceptionHosts(): List<String> =
            System.getProperty(EXCEPTION_HOSTS_PROPERTY).orEmpty()
                .split(',')
                .map { it.trim() }
                .filter { it.isNotEmpty() }
    }
}
