/*
 * Dagger members injector that fills eleven dependency fields of a BaseApplication. It keeps one
 * Provider per field, passed in through the constructor or the create factory. injectMembers asks
 * each Provider for a value in a fixed order and hands it to a matching static setter, which
 * writes the field directly. The static setters can also be called on their own to set a single
 * field. No null checks are made here, so whatever a Provider returns is written to the field as
 * it is.
 */
package li.yapp.sdk;

import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;
import li.yapp.sdk.di.ApplicationCoroutineScope;
import li.yapp.sdk.features.notification.YLNotifier;
import li.yapp.sdk.misc.YLBoomerangAppSettings;
import li.yapp.sdk.support.NewRelicSupport;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dagger.MembersInjector;

import androidx.hilt.work.HiltWorkerFactory;

import coil.ImageLoader;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
    /**
     * Providers are stored rather than values; get() is called on each again every time
     * injectMembers runs, and whether that yields a new object depends on the Provider itself.
     */
    public final Provider<AnywhereActivityResultLauncher> anywhereActivityResultLauncherProvider;
    public final Provider<CoroutineScope> applicationCoroutineScopeProvider;
    public final Provider<ApplicationDesignSettingsRepository> applicationDesignSettingsRepositoryProvider;
    public final Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;
    public final Provider<YLBoomerangAppSettings> boomerangAppSettingsProvider;
    public final Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<NewRelicSupport> newRelicSupportProvider;
    public final Provider<YLNotifier> notifierProvider;
    public final Provider<ReviewDialogManager> reviewDialogManagerProvider;
    public final Provider<HiltWorkerFactory> workerFactoryProvider;

    /**
     * Parameter order matches create and the order of the injectMembers steps, not the order of
     * the field declarations, so callers must follow this sequence.
     */
    public BaseApplication_MembersInjector(Provider<CoroutineScope> applicationCoroutineScopeProvider, Provider<HiltWorkerFactory> workerFactoryProvider, Provider<YLNotifier> notifierProvider, Provider<ApplicationDesignSettingsRepository> applicationDesignSettingsRepositoryProvider, Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider, Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider, Provider<ReviewDialogManager> reviewDialogManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<YLBoomerangAppSettings> boomerangAppSettingsProvider, Provider<AnywhereActivityResultLauncher> anywhereActivityResultLauncherProvider, Provider<NewRelicSupport> newRelicSupportProvider) {
        this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
        this.workerFactoryProvider = workerFactoryProvider;
        this.notifierProvider = notifierProvider;
        this.applicationDesignSettingsRepositoryProvider = applicationDesignSettingsRepositoryProvider;
        this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
        this.firebaseCloudMessagingUseCaseProvider = firebaseCloudMessagingUseCaseProvider;
        this.reviewDialogManagerProvider = reviewDialogManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.boomerangAppSettingsProvider = boomerangAppSettingsProvider;
        this.anywhereActivityResultLauncherProvider = anywhereActivityResultLauncherProvider;
        this.newRelicSupportProvider = newRelicSupportProvider;
    }

    /**
     * Static factory that only forwards its arguments, in the same order, to the constructor.
     */
    public static MembersInjector<BaseApplication> create(Provider<CoroutineScope> applicationCoroutineScopeProvider, Provider<HiltWorkerFactory> workerFactoryProvider, Provider<YLNotifier> notifierProvider, Provider<ApplicationDesignSettingsRepository> applicationDesignSettingsRepositoryProvider, Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider, Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider, Provider<ReviewDialogManager> reviewDialogManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<YLBoomerangAppSettings> boomerangAppSettingsProvider, Provider<AnywhereActivityResultLauncher> anywhereActivityResultLauncherProvider, Provider<NewRelicSupport> newRelicSupportProvider) {
        return new BaseApplication_MembersInjector(applicationCoroutineScopeProvider, workerFactoryProvider, notifierProvider, applicationDesignSettingsRepositoryProvider, applicationDesignSettingsUseCaseProvider, firebaseCloudMessagingUseCaseProvider, reviewDialogManagerProvider, imageLoaderProvider, boomerangAppSettingsProvider, anywhereActivityResultLauncherProvider, newRelicSupportProvider);
    }

    /**
     * Carries the ApplicationCoroutineScope qualifier, which ties this setter to the qualified
     * CoroutineScope binding instead of any CoroutineScope.
     */
    @ApplicationCoroutineScope
    public static void injectApplicationCoroutineScope(BaseApplication instance, CoroutineScope applicationCoroutineScope) {
        instance.applicationCoroutineScope = applicationCoroutineScope;
    }

    /**
     * Like every setter here, it assigns the field directly, so the BaseApplication fields must be
     * visible from this package; an earlier value is overwritten.
     */
    public static void injectWorkerFactory(BaseApplication instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }

    public static void injectNotifier(BaseApplication instance, YLNotifier notifier) {
        instance.notifier = notifier;
    }

    public static void injectApplicationDesignSettingsRepository(BaseApplication instance, ApplicationDesignSettingsRepository applicationDesignSettingsRepository) {
        instance.applicationDesignSettingsRepository = applicationDesignSettingsRepository;
    }

    public static void injectApplicationDesignSettingsUseCase(BaseApplication instance, GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
        instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
    }

    public static void injectFirebaseCloudMessagingUseCase(BaseApplication instance, FirebaseCloudMessagingUseCase firebaseCloudMessagingUseCase) {
        instance.firebaseCloudMessagingUseCase = firebaseCloudMessagingUseCase;
    }

    public static void injectReviewDialogManager(BaseApplication instance, ReviewDialogManager reviewDialogManager) {
        instance.reviewDialogManager = reviewDialogManager;
    }

    public static void injectImageLoader(BaseApplication instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectBoomerangAppSettings(BaseApplication instance, YLBoomerangAppSettings boomerangAppSettings) {
        instance.boomerangAppSettings = boomerangAppSettings;
    }

    public static void injectAnywhereActivityResultLauncher(BaseApplication instance, AnywhereActivityResultLauncher anywhereActivityResultLauncher) {
        instance.anywhereActivityResultLauncher = anywhereActivityResultLauncher;
    }

    public static void injectNewRelicSupport(BaseApplication instance, NewRelicSupport newRelicSupport) {
        instance.newRelicSupport = newRelicSupport;
    }

    /**
     * Fields are set in constructor-parameter order, coroutine scope first and NewRelic support
     * last. If any Provider throws, the chain stops there and the fields after it keep their
     * previous values.
     */
    @Override
    public void injectMembers(BaseApplication instance) {
        injectApplicationCoroutineScope(instance, this.applicationCoroutineScopeProvider.get());
        injectWorkerFactory(instance, this.workerFactoryProvider.get());
        injectNotifier(instance, this.notifierProvider.get());
        injectApplicationDesignSettingsRepository(instance, this.applicationDesignSettingsRepositoryProvider.get());
        injectApplicationDesignSettingsUseCase(instance, this.applicationDesignSettingsUseCaseProvider.get());
        injectFirebaseCloudMessagingUseCase(instance, this.firebaseCloudMessagingUseCaseProvider.get());
        injectReviewDialogManager(instance, this.reviewDialogManagerProvider.get());
        injectImageLoader(instance, this.imageLoaderProvider.get());
        injectBoomerangAppSettings(instance, this.boomerangAppSettingsProvider.get());
        injectAnywhereActivityResultLauncher(instance, this.anywhereActivityResultLauncherProvider.get());
        injectNewRelicSupport(instance, this.newRelicSupportProvider.get());
    }
}
