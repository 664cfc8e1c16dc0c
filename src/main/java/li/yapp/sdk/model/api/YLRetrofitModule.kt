/*
 * Builds and caches Retrofit clients and the service proxies made from them. provideRetrofit keeps
 * one Retrofit per endpoint in a map. createRetrofit builds each one with a scalars-then-Gson
 * converter chain, an RxJava 2 call adapter and a freshly made OkHttp client. provideYLService and
 * provideYLAnalyticsService keep their proxies by checking, locking on this object and checking
 * again. The analytics proxy reuses the cached Retrofit with its base URL swapped. A true update
 * flag rebuilds both the proxy and the default endpoint's Retrofit.
 */
package li.yapp.sdk.model.api

import android.app.Application

import dagger.hilt.android.EntryPointAccessors

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import retrofit2.Retrofit

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import okhttp3.OkHttpClient

import retrofit2.converter.gson.GsonConverterFactory

import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLAPIUtil.Endpoint
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.di.OkHttpClientModule

import retrofit2.converter.scalars.ScalarsConverterFactory

object YLRetrofitModule {

    /**
     * These proxies are replaced only when the matching provide call gets a true update flag.
     */
    private var service: YLService? = null
    private var analyticsService: YLAnalyticsService? = null
    /**
     * Used only by provideOkHttpClient, and the Retrofit instances here get their own clients from
     * createOkHttpClient instead.
     */
    private var okHttpClient: OkHttpClient? = null
    private var gson: Gson? = null

    private val TAG = "YLRetrofitModule"

    /**
     * Keyed by endpoint, so each endpoint keeps its own Retrofit until a forced rebuild.
     */
    private var retrofits = mutableMapOf<Endpoint, Retrofit>()

    private fun createOkHttpClient(application: Application, followRedirects: Boolean = true): OkHttpClient {

        val okHttpClient = OkHttpClientModule().provideOkHttpClient(
                application, EntryPointAccessors.fromApplication(application, ApplicationEntryPoint::class.java).ylAdIdManager(),
                ActivationManager.getInstance(application))

        // Turning redirects off derives a new client from the base one and disables both plain
        // redirects and redirects that switch between HTTP and HTTPS.
        return if (!followRedirects) {
            okHttpClient.newBuilder()
                    .also {
                        it.followRedirects(followRedirects)
                        it.followSslRedirects(followRedirects)
                    }.build()
        } else {
            okHttpClient
        }
    }

    private fun createRetrofit(application: Application, endpoint: Endpoint, followRedirects: Boolean = true): Retrofit {
        val host = if (endpoint.scheme.isNotEmpty() && endpoint.host.isNotEmpty()) {
            "${endpoint.scheme}://${endpoint.host}"
        } else {
            "https://app.example"
        }
        return Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(provideGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createOkHttpClient(application, followRedirects))
                .build()
    }

    /**
     * Returns an uncached service on a fresh Retrofit, and this is the only path here that can
     * turn redirect following off.
     */
    fun createYLService(application: Application, followRedirects: Boolean = true): YLService {
        return createRetrofit(application, YLAPIUtil.endpoint(application), followRedirects)
                .create(YLService::class.java)
    }

    fun provideGson(): Gson {
        if (gson == null) {
            gson = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .create()
        }
        return gson!!
    }

    fun provideOkHttpClient(application: Application): OkHttpClient {

        if(okHttpClient == null) {
            okHttpClient = EntryPointAccessors.fromApplication(application, ApplicationEntryPoint::class.java).okHttpClient()
        }

        return okHttpClient!!
    }

    /**
     * forceUpdate rebuilds even a cached entry, and the default endpoint is worked out again on
     * each call.
     */
    fun provideRetrofit(application: Application, forceUpdate: Boolean = false, endpoint : Endpoint = YLAPIUtil.endpoint(application)): Retrofit {
        if (!retrofits.contains(endpoint) || forceUpdate) {
            retrofits[endpoint] = createRetrofit(application, endpoint);
        }
        return retrofits[endpoint]!!
    }

    @JvmOverloads
    fun provideYLService(application: Application, shouldUpdate: Boolean = false): YLService {
        // The first check skips the lock once a proxy exists, and the second, inside the lock,
        // keeps two threads from building it twice.
        return service.takeIf { !shouldUpdate } ?: synchronized(this) {
            service.takeIf { !shouldUpdate } ?: provideRetrofit(application, shouldUpdate).create(YLService::class.java).also { service = it }
        }
    }

    @JvmOverloads
    fun provideYLAnalyticsService(application: Application, shouldUpdate: Boolean = false): YLAnalyticsService {
        return analyticsService.takeIf { !shouldUpdate } ?: synchronized(this) {
            // newBuilder keeps the converters, call adapter and client but points the base URL at
            // the analytics address.
            analyticsService.takeIf { !shouldUpdate } ?: provideRetrofit(application, shouldUpdate).newBuilder().apply {
                baseUrl(YLAPIUtil.getYappliAnalyticsUrl(application))
            }.build().create(YLAnalyticsService::class.java).also { analyticsService = it }
        }
    }
}
