/*
 * Builds the app's HTTP client once for the singleton graph. Each request passes first through
 * IdentityInterceptor, which fills in three identity headers from ActivationManager and
 * YLDefaultManager. It then passes through OfflineCacheInterceptor, which retries a failed GET
 * against the disk cache. The cache sits in a subdirectory of the app's cache directory, and the
 * @Singleton provider means injected callers share the one client and cache.
 */
package li.yapp.sdk.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.io.IOException
import javax.inject.Singleton
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.model.YLAdIDManager
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * The one HTTP client of the app: it names the app and this installation to the server and
 * answers from its cache when the server cannot be reached.
 */
@Module
@InstallIn(SingletonComponent::class)
class OkHttpClientModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        ylAdIdManager: YLAdIDManager,
        activationManager: ActivationManager,
    ): OkHttpClient {
        // Obtained through YLDefaultManager.getInstance with the application context rather than
        // taken as a parameter.
        val defaultManager = YLDefaultManager.getInstance(context)
        // Order matters: identity headers are added first, so the request OfflineCacheInterceptor
        // sees already carries them, and so does its forced-cache retry built from it.
        return OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, CACHE_DIRECTORY), CACHE_SIZE))
            .addInterceptor(IdentityInterceptor(defaultManager, activationManager))
            .addInterceptor(OfflineCacheInterceptor())
            .build()
    }

    /**
     * Adds the activation code (X-SKU) and the installation's ids (X-UDID, X-UUID) to each
     * request that does not set them itself.
     */
    private class IdentityInterceptor(
        private val defaultManager: YLDefaultManager,
        private val activationManager: ActivationManager,
    ) : Interceptor {
        /**
         * Values are read on every request, not captured when the client is built, so a changed
         * activation code reaches the very next request.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()
            // A header the caller set wins: a request carrying its own X-SKU keeps it, and only
            // X-UDID and X-UUID are filled in.
            if (request.header(HEADER_SKU) == null) {
                builder.header(HEADER_SKU, activationManager.getActivationCode())
            }
            if (request.header(HEADER_UDID) == null) {
                builder.header(HEADER_UDID, defaultManager.udid)
            }
            if (request.header(HEADER_UUID) == null) {
                builder.header(HEADER_UUID, defaultManager.getUUID(false))
            }
            return chain.proceed(builder.build())
        }
    }

    /**
     * When a GET cannot reach the server, answers it from the cache if the cache holds it;
     * otherwise the failure stands.
     */
    private class OfflineCacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                // OkHttp's cache stores only GET responses, so other methods rethrow the original
                // IOException unchanged.
                if (request.method != "GET") {
                    throw e
                }
                // FORCE_CACHE lets OkHttp answer only from the cache, even from a stale entry, and
                // never from the network.
                val cached = chain.proceed(
                    request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build(),
                )
                // With FORCE_CACHE and no usable entry, OkHttp returns a made-up 504. That
                // response is closed to release it, and the original network error is thrown
                // instead, so callers never see the 504.
                if (cached.code == GATEWAY_TIMEOUT) {
                    cached.close()
                    throw e
                }
                return cached
            }
        }
    }

    companion object {
        /**
         * Subdirectory of context.cacheDir that holds the HTTP cache files.
         */
        private const val CACHE_DIRECTORY = "http"
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes, that is 10 MiB of disk cache.
         */
        private const val CACHE_SIZE = 10L * 1024 * 1024
        private const val GATEWAY_TIMEOUT = 504
        private const val HEADER_SKU = "X-SKU"
        private const val HEADER_UDID = "X-UDID"
        private const val HEADER_UUID = "X-UUID"
    }
}
