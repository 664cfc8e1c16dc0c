/*
 * Records the latest connection's address and body as New Relic attributes; each call overwrites
 * the previous pair.
 */
package li.yapp.sdk.support

import com.newrelic.agent.android.NewRelic

/**
 * Keeps the last server answer the app read, so that a crash report tells what the app was
 * showing.
 */
object YLCrashlytics {
    private const val ATTRIBUTE_URL = "latest_connection_url"
    private const val ATTRIBUTE_SOURCE = "latest_connection_source"
    private const val MAX_SOURCE_LENGTH = 4000

    fun setLatestConnection(url: String?, source: String?) {
        NewRelic.setAttribute(ATTRIBUTE_URL, url.orEmpty())
        // Null values are stored as "", and the body is cut to its first 4000 characters.
        NewRelic.setAttribute(ATTRIBUTE_SOURCE, source.orEmpty().take(MAX_SOURCE_LENGTH))
    }
}
