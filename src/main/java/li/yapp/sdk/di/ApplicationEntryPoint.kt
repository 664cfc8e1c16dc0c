/*
 * Exposes singleton-component bindings to code that cannot take constructor or field injection.
 * Callers obtain this interface from the application's component and call its accessors. Each
 * accessor returns whatever the singleton graph binds for that type, so scoping follows the
 * providing module: a Singleton binding yields a shared instance, and an unscoped one runs its
 * provider again.
 */
package li.yapp.sdk.di

import android.webkit.CookieManager

import com.google.gson.Gson

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import li.yapp.sdk.analytics.FirebaseAnalyticsProxy
import li.yapp.sdk.analytics.YappliDataHubProxy
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher
import li.yapp.sdk.core.rx.request.RequestCacheObservable
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.valvilia.data.YLValviLiaFreeWordSearchRepository
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.features.notification.YLNotifier
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.api.YLService

import okhttp3.OkHttpClient

/**
 * EntryPoint for Activities and Fragments to call SingletonComponent.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ApplicationEntryPoint {

    /**
     * Resolves to the same OkHttpClient binding that the Coil image loader in ApplicationModule is
     * built with.
     */
    fun okHttpClient(): OkHttpClient

    fun service(): YLService

    /**
     * Always yields the process-wide CookieManager.getInstance result.
     */
    fun cookieManager(): CookieManager

    fun anywhereActivityResultLauncher(): AnywhereActivityResultLauncher

    fun yappliDataHubProxy(): YappliDataHubProxy

    fun router(): Router

    fun requestCacheObservable(): RequestCacheObservable

    /**
     * The Gson binding is unscoped, so each call runs YLRetrofitModule.provideGson again.
     */
    fun gson(): Gson

    fun allowDeeplinkUseCase(): AllowDeeplinkUseCase

    fun activationCodeManager(): ActivationManager

    fun authenticationManager(): AuthenticationManager

    fun favoriteRepository(): YLFavoriteRepository

    fun valviLiaFreeWordSearchRepository(): YLValviLiaFreeWordSearchRepository

    fun firebaseAnalyticsProxy(): FirebaseAnalyticsProxy

    fun ylAdIdManager(): YLAdIDManager

    fun notifier(): YLNotifier

    fun billingManager(): BillingManager

}
