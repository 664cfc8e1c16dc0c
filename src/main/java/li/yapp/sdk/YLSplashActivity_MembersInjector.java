/*
 * Dagger members injector that sets five fields of a YLSplashActivity: the OkHttp client,
 * authentication manager, request cache observable, welcome use case and activation manager. It
 * holds one Provider per field, passed through the constructor or create. injectMembers calls
 * get() on each Provider and passes the value to a static setter that assigns the field. The
 * setters can also be called on their own and overwrite whatever the field held before.
 */
package li.yapp.sdk;

import okhttp3.OkHttpClient;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.rx.request.RequestCacheObservable;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLSplashActivity_MembersInjector implements MembersInjector<YLSplashActivity> {
    public final Provider<ActivationManager> activationCodeManagerProvider;
    public final Provider<AuthenticationManager> authenticationManagerProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<RequestCacheObservable> requestCacheObservableProvider;
    public final Provider<WelcomeUseCase> welcomeUseCaseProvider;

    /**
     * Parameter order follows create and injectMembers, not the field declarations;
     * activationCodeManagerProvider comes last.
     */
    public YLSplashActivity_MembersInjector(Provider<OkHttpClient> okHttpClientProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<RequestCacheObservable> requestCacheObservableProvider, Provider<WelcomeUseCase> welcomeUseCaseProvider, Provider<ActivationManager> activationCodeManagerProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.requestCacheObservableProvider = requestCacheObservableProvider;
        this.welcomeUseCaseProvider = welcomeUseCaseProvider;
        this.activationCodeManagerProvider = activationCodeManagerProvider;
    }

    public static MembersInjector<YLSplashActivity> create(Provider<OkHttpClient> okHttpClientProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<RequestCacheObservable> requestCacheObservableProvider, Provider<WelcomeUseCase> welcomeUseCaseProvider, Provider<ActivationManager> activationCodeManagerProvider) {
        return new YLSplashActivity_MembersInjector(okHttpClientProvider, authenticationManagerProvider, requestCacheObservableProvider, welcomeUseCaseProvider, activationCodeManagerProvider);
    }

    /**
     * Direct assignment requires the YLSplashActivity field to be visible from this package, and
     * no null check is made.
     */
    public static void injectOkHttpClient(YLSplashActivity instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }

    public static void injectAuthenticationManager(YLSplashActivity instance, AuthenticationManager authenticationManager) {
        instance.authenticationManager = authenticationManager;
    }

    public static void injectRequestCacheObservable(YLSplashActivity instance, RequestCacheObservable requestCacheObservable) {
        instance.requestCacheObservable = requestCacheObservable;
    }

    public static void injectWelcomeUseCase(YLSplashActivity instance, WelcomeUseCase welcomeUseCase) {
        instance.welcomeUseCase = welcomeUseCase;
    }

    public static void injectActivationCodeManager(YLSplashActivity instance, ActivationManager activationCodeManager) {
        instance.activationCodeManager = activationCodeManager;
    }

    /**
     * Order is client, authentication, request cache, welcome, activation; if a get() throws, the
     * later fields keep their previous values.
     */
    @Override
    public void injectMembers(YLSplashActivity instance) {
        injectOkHttpClient(instance, this.okHttpClientProvider.get());
        injectAuthenticationManager(instance, this.authenticationManagerProvider.get());
        injectRequestCacheObservable(instance, this.requestCacheObservableProvider.get());
        injectWelcomeUseCase(instance, this.welcomeUseCaseProvider.get());
        injectActivationCodeManager(instance, this.activationCodeManagerProvider.get());
    }
}
