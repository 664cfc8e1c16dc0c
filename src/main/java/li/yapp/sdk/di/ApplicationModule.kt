/*
 * Binds application-wide services for the singleton component: Android system services, the Room
 * database, the Retrofit-based analytics service, Gson, a Coil image loader and location clients.
 * Bindings marked Singleton are created once and then shared. The rest run their provider on every
 * injection. The image loader takes the OkHttpClient bound elsewhere in the graph, so image
 * requests and other users of that client share one HTTP setup.
 */
package li.yapp.sdk.di

import android.accounts.AccountManager
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.res.Resources
import android.webkit.CookieManager

import androidx.core.content.ContextCompat
import androidx.room.Room

import coil.ImageLoader

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.core.domain.entity.CurrentDateTime
import li.yapp.sdk.core.domain.entity.DateTime
import li.yapp.sdk.model.api.YLAnalyticsService
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.support.YLTangerine

import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {
    /**
     * requireNotNull throws IllegalArgumentException if the service cannot be obtained, so
     * injection fails instead of handing out null.
     */
    @Provides
    fun accountManager(@ApplicationContext context: Context): AccountManager =
        requireNotNull(ContextCompat.getSystemService(context, AccountManager::class.java))

    /**
     * The cast throws ClassCastException unless the app's Application class extends
     * BaseApplication.
     */
    @Provides
    fun customApplication(application: Application): BaseApplication = application as BaseApplication

    /**
     * AnalyticsManager is a Kotlin object, so every injection gets that single instance.
     */
    @Provides
    fun provideAnalyticsManager(): AnalyticsManager = AnalyticsManager

    @Provides
    fun provideCookieManager(): CookieManager {
        return CookieManager.getInstance()
    }

    /**
     * Uses the same null check as accountManager.
     */
    @Provides
    fun downloadManager(@ApplicationContext context: Context): DownloadManager {
        return requireNotNull(ContextCompat.getSystemService(context, DownloadManager::class.java))
    }

    /**
     * The binding is scoped as a singleton, so one database instance is shared for the
     * "room-db" file.
     */
    @Provides
    @Singleton
    fun provideRoom(@ApplicationContext applicationContext: Context): RoomDatabaseConfiguration {
        return Room.databaseBuilder(
            applicationContext,
            RoomDatabaseConfiguration::class.java,
            "room-db",
        ).build()
    }

    /**
     * Scoped, so the Retrofit service is built once per process.
     */
    @Provides
    @Singleton
    fun provideYLAnalyticsService(
        application: Application,
    ): YLAnalyticsService =
        YLRetrofitModule.provideYLAnalyticsService(
            application,
        )

    /**
     * Unscoped: createInstance runs on each injection.
     */
    @Provides
    fun provideTangerine(): YLTangerine = YLTangerine.createInstance()

    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources {
        return context.resources
    }

    /**
     * One CurrentDateTime is shared across the whole graph.
     */
    @Provides
    @Singleton
    fun provideDateTime(): DateTime = CurrentDateTime()

    @Provides
    @Singleton
    fun provideYLDefaultManager(@ApplicationContext context: Context): YLDefaultManager {
        return YLDefaultManager.getInstance(context)
    }

    @Provides
    fun provideGson(): Gson {
        return YLRetrofitModule.provideGson()
    }

    /**
     * Passing the injected client makes image loading reuse that client's connection pool and
     * interceptors.
     */
    @Provides
    @Singleton
    fun provideCoilImageLoader(@ApplicationContext applicationContext: Context, okHttpClient: OkHttpClient) = ImageLoader.Builder(applicationContext)
        .okHttpClient(okHttpClient)
        .build()

    /**
     * Unscoped, so each injection asks LocationServices for a client again.
     */
    @Provides
    fun provideSettingsClient(@ApplicationContext context: Context): SettingsClient = LocationServices.getSettingsClient(context)

    @Provides
    fun provideFusedLocationProviderClient(
        @ApplicationContext
        context: Context,
    ): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
}
