/*
 * Reports whether the active network offers internet. It also supplies one shared OkHttpClient
 * with no response cache, and request builders that force a fetch from the network.
 */
package li.yapp.sdk.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Network helpers: whether the device is online, and plain requests that bypass any cache.
 */
object YLNetworkUtil {
    /**
     * The client is built on first use and then reused by every caller, so its connection pool and
     * threads are shared.
     */
    private val noCacheClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cache(null)
            .build()
    }

    /**
     * Whether the active network can reach the internet.
     */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        // A missing service, or one of another type, counts as offline instead of throwing.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // No active network, or no capabilities for it, also counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // NET_CAPABILITY_INTERNET means the network claims internet access. It does not mean the
        // access was verified.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * A client without a response cache, shared by its callers.
     */
    @JvmStatic
    fun noCacheClient(context: Context): OkHttpClient = noCacheClient

    /**
     * A request builder for the URL that always asks the network, never a cache.
     */
    @JvmStatic
    fun requestOnlyBuilder(url: String): Request.Builder =
        Request.Builder()
            .url(url)
            .cacheControl(CacheControl.FORCE_NETWORK)
}
