/*
 * Holds the app-wide object graph and hands out its shared objects. The constructor stores the
 * modules, then assigns one provider field per binding; most fields are memoized wrappers around
 * SwitchingProvider. SwitchingProvider builds an object from its integer id and reads other
 * provider fields of the same component, so nothing is built until the first get() after
 * construction. The public accessor and inject methods read those fields, while the static create
 * helpers and some accessors build new, uncached objects on every call. Two dependency cycles are
 * closed with DelegateFactory placeholders that get their real provider once, inside the
 * constructor: one between the activation manager and the OkHttp client, the other between the
 * basic page blueprint mapper and the blueprint map that contains it.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.CookieManager;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import li.yapp.YappliApplication;
import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.BaseApplication_MembersInjector;
import li.yapp.sdk.analytics.FirebaseAnalyticsProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy_Worker_AssistedFactory;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.AppLaunchInfoRepository;
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.data.DeeplinkAllowListRepository;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.NavigationSettingsRepository;
import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.core.data.ReviewRepository;
import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.core.data.api.ReviewRemoteDataSource;
import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteSerializer;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.core.data.db.di.RoomModule;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideBarcodeReaderHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideValviLiaSearchHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideNewsSearchHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideSearchBarHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideYappliAnalyticsDataDaoFactory;
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase;
import li.yapp.sdk.core.domain.usecase.BillingUseCase;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.ReviewUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver_MembersInjector;
import li.yapp.sdk.core.rx.request.RequestCacheObservable;
import li.yapp.sdk.core.support.BillingClientMapper;
import li.yapp.sdk.core.support.BillingClientSecurity;
import li.yapp.sdk.core.util.SKUUtil;
import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.ApplicationModule_AccountManagerFactory;
import li.yapp.sdk.di.ApplicationModule_CustomApplicationFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCoilImageLoaderFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideDateTimeFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideFusedLocationProviderClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideResourcesFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideRoomFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideSettingsClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLAnalyticsServiceFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLDefaultManagerFactory;
import li.yapp.sdk.di.CoroutineModule;
import li.yapp.sdk.di.CoroutineModule_ProvideApplicationCoroutineScopeFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesDefaultDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesIoDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.di.OkHttpClientModule;
import li.yapp.sdk.di.OkHttpClientModule_ProvideOkHttpClientFactory;
import li.yapp.sdk.di.RuntimeConfigModule;
import li.yapp.sdk.di.RuntimeConfigModule_ProvideRuntimeCheckerFactory;
import li.yapp.sdk.di.network.NetworkModule;
import li.yapp.sdk.di.network.NetworkModule_ServiceFactory;
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomLayoutRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomPageRepository;
import li.yapp.sdk.features.atom.data.AtomPropertyRemoteDataSource;
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BackgroundAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BlockAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BorderAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ButtonAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.DisclosureIndicatorAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.GroupAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ImageAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ItemAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper;
import li.yapp.sdk.features.atom.data.api.mapper.PageAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.SpaceAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.ButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.CarouselBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.GridBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.HorizontalScrollBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.VideoBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper;
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock;
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock;
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock;
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock;
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock;
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup;
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup;
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem;
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem;
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem;
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem;
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem;
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem;
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem;
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage;
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.UnknownBlockMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.VerticalGroupMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.WrapGroupMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ImageAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.TextAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.UnknownItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalDItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalEItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VideoAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page.BasicPageBlueprintMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space.MainSpaceMapper;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.data.YLAuthRemoteDataSource;
import li.yapp.sdk.features.auth.data.YLAuthRepository;
import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryLocalDataSource;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase;
import li.yapp.sdk.features.catalog.data.CatalogRemoteDataSource;
import li.yapp.sdk.features.catalog.data.CatalogRepository;
import li.yapp.sdk.features.catalog.data.api.CatalogMapper;
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;
import li.yapp.sdk.features.coupon.domain.YLCouponManager;
import li.yapp.sdk.features.ebook.data.repository.BookImageReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookPdfReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository;
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;
import li.yapp.sdk.features.valvilia.data.ValviLiaFreeWordSearchLocalDataSource;
import li.yapp.sdk.features.valvilia.data.YLValviLiaFreeWordSearchRepository;
import li.yapp.sdk.features.valvilia.data.YLValviLiaRemoteDataSource;
import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository;
import li.yapp.sdk.features.valvilia.data.YLValviLiaSearchRepository;
import li.yapp.sdk.features.valvilia.data.api.mapper.ChildQueryParamsMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.SearchItemMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.AppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ContainerAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.DetailViewAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.EditTextAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.FreeWordSearchViewAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.IconImageAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ListBorderAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ListViewAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.PriceTextBoxAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.RadioButtonAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.SearchViewAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.TextAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ThumbnailImageAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao;
import li.yapp.sdk.features.valvilia.domain.usecase.GetValviLiaAppearanceUseCase;
import li.yapp.sdk.features.valvilia.domain.usecase.YLValviLiaDetailUseCase;
import li.yapp.sdk.features.valvilia.domain.usecase.YLValviLiaListUseCase;
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource;
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;
import li.yapp.sdk.features.form2.data.api.mapper.AddressParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetShopParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper;
import li.yapp.sdk.features.form2.data.api.mapper.ImageParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.NameParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.TextParamsMapper;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryLocalDataSource;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao;
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.features.music.data.YLMusicLocalDataSource;
import li.yapp.sdk.features.music.data.YLMusicRemoteDataSource;
import li.yapp.sdk.features.music.data.YLMusicRepository;
import li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource;
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository;
import li.yapp.sdk.features.news.data.YLPrSearchRepository;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase;
import li.yapp.sdk.features.notification.YLNotifier;
import li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource;
import li.yapp.sdk.features.notification.data.YLNotificationRemoteDataSource;
import li.yapp.sdk.features.notification.data.YLNotificationRepository;
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase;
import li.yapp.sdk.features.photo.data.YLPhotoRemoteDataSource;
import li.yapp.sdk.features.photo.data.YLPhotoRepository;
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase;
import li.yapp.sdk.features.point2.di.Point2Module;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuRemoteDataSource;
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper;
import li.yapp.sdk.features.shop.data.CheckinRemoteDataSource;
import li.yapp.sdk.features.shop.data.CheckinRepository;
import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;
import li.yapp.sdk.misc.YLBoomerangAppSettings;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.api.YLAnalyticsService;
import li.yapp.sdk.model.api.YLService;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;
import li.yapp.sdk.support.NewRelicSupport;
import li.yapp.sdk.support.YLFirebase;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/**
 * Root dependency graph. Every binding is held as a provider field, and SwitchingProvider builds
 * each one by its integer id. Fields wired through DoubleCheck.provider(new SwitchingProvider<>(this, n)) and
 * fields wired through new SwitchingProvider<>(this, n) share one id space, 0 to 165. Each id must
 * stay tied to the case of the same number in SwitchingProvider.get(). If an id is renumbered on
 * one side only, that field silently builds a different type.
 */
public final class AppComponent extends AppComponentBase {
    /**
     * Always this same instance. The two child builder accessors pass it on, so view-model and
     * service components resolve shared objects through this component's provider fields.
     */
    public final AppComponent componentSelf;

    /**
     * The eight modules are kept only so that SwitchingProvider cases and the static helpers can
     * pass them to module factory methods. Each is assigned once in the constructor and never
     * replaced.
     */
    public final CoroutineModule coroutineModule;

    public final ApplicationModule applicationModule;

    /**
     * Source of the Context and the Application used throughout. Every Context read goes through
     * provideContext and is then checked with checkNotNullFromProvides, which throws
     * NullPointerException on null. Application reads through provideApplication are passed on
     * without that check.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule appContextModule;

    public final NetworkModule networkModule;

    public final OkHttpClientModule okHttpClientModule;

    public final RoomModule roomModule;

    public final RuntimeConfigModule runtimeConfigModule;

    public final Point2Module point2Module;

    /**
     * Id 0, memoized. One CoroutineScope is shared by application injection, the geofence receiver
     * and the repositories built by ids 3, 20, 49 and 160.
     */
    public javax.inject.Provider<CoroutineScope> applicationCoroutineScope;

    /**
     * Id 4, with no caching wrapper, so each get() runs case 4 again and calls the network
     * module's service factory anew. The field has the raw SwitchingProvider type, which is why
     * every reader casts the result to YLService.
     */
    public SwitchingProvider serviceProvider;

    /**
     * Id 5, memoized. Read by the tab bar repository (id 3), by createReviewUseCase and by
     * billingManager().
     */
    public javax.inject.Provider<CoroutineDispatcher> defaultDispatcherProvider;

    /**
     * Id 3, memoized. Ids 2, 6, 20, 49, 52 and 160 all read this field, so they share one
     * TabBarSettingsRepository instance.
     */
    public javax.inject.Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

    public javax.inject.Provider<AppLaunchInfoRepository> appLaunchInfoRepositoryProvider;

    /**
     * Id 8, memoized. Case 7 reads it before asking for the ActivationManager whenever the OkHttp
     * client is first built.
     */
    public javax.inject.Provider<YLAdIDManager> ylAdIdManagerProvider;

    /**
     * Raw DelegateFactory that stands in for the ActivationManager provider (id 2).
     * DelegateFactory.get() throws IllegalStateException until setDelegate has run, and
     * setDelegate accepts only one delegate. Readers cast its result to ActivationManager because
     * the field is untyped.
     */
    public dagger.internal.DelegateFactory activationManagerLazy;

    /**
     * Id 7, memoized. Shared by the image loader (25), the PDF reader repository (135),
     * okHttpClient(), requestCacheObservable() and, through a Lazy, the ActivationManager (2).
     */
    public javax.inject.Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Id 10, memoized, so the five DAO providers (ids 9, 29, 32, 35 and 38) all read from one
     * RoomDatabaseConfiguration.
     */
    public javax.inject.Provider<RoomDatabaseConfiguration> roomDatabaseConfigurationProvider;

    public javax.inject.Provider<YappliAnalyticsDataDao> yappliAnalyticsDataDaoProvider;

    public javax.inject.Provider<YLAnalyticsService> ylAnalyticsServiceProvider;

    /**
     * Id 1. SingleCheck caches the first result but takes no lock, so a single instance under
     * threads racing on the first get() is guaranteed only for the DoubleCheck fields.
     */
    public javax.inject.Provider<YappliDataHubProxy_Worker_AssistedFactory> workerFactoryProvider;

    public javax.inject.Provider<YLNotificationRemoteDataSource> ylNotificationRemoteDataSourceProvider;

    /**
     * Id 17, memoized. Read by the notification local data source (16) and the music local data
     * source (163).
     */
    public javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

    public javax.inject.Provider<YLNotificationLocalDataSource> ylNotificationLocalDataSourceProvider;

    public javax.inject.Provider<YLNotificationRepository> ylNotificationRepositoryProvider;

    public javax.inject.Provider<YLNotificationUseCase> ylNotificationUseCaseProvider;

    public javax.inject.Provider<YLFirebase> ylFirebaseProvider;

    public javax.inject.Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider;

    /**
     * Id 12, memoized. Its first get() walks ids 13, 14, 15, 16 and 17 for the notification use
     * case, then 18 and 19. Id 18 also resolves the ActivationManager, so building the notifier
     * builds that manager too.
     */
    public javax.inject.Provider<YLNotifier> notifierProvider;

    public javax.inject.Provider<ApplicationDesignSettingsRepository> applicationDesignSettingsRepositoryProvider;

    public javax.inject.Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

    public javax.inject.Provider<ReviewDataStoreDataSource> reviewDataStoreDataSourceProvider;

    /**
     * Id 24, memoized. The same proxy goes to the review use case built by createReviewUseCase and
     * to yappliDataHubProxy().
     */
    public javax.inject.Provider<YappliDataHubProxy> yappliDataHubProxyProvider;

    public javax.inject.Provider<ReviewDialogManager> reviewDialogManagerProvider;

    /**
     * Id 25, memoized. It is built over the shared OkHttp client, so its first get() can also
     * build the client and, through case 7, the ActivationManager.
     */
    public javax.inject.Provider<coil.ImageLoader> imageLoaderProvider;

    /**
     * The four history chains each run DAO, then local data source, then repository: ids 29 to 27,
     * 32 to 30, 35 to 33 and 38 to 36. Every DAO is taken from the shared Room configuration (10).
     */
    public javax.inject.Provider<ValviLiaSearchHistoryDao> valviLiaSearchHistoryDaoProvider;

    public javax.inject.Provider<ValviLiaFreeWordSearchLocalDataSource> valviLiaFreeWordSearchLocalDataSourceProvider;

    public javax.inject.Provider<YLValviLiaFreeWordSearchRepository> valviLiaFreeWordSearchRepositoryProvider;

    public javax.inject.Provider<NewsSearchHistoryDao> newsSearchHistoryDaoProvider;

    public javax.inject.Provider<YLPrSearchHistoryLocalDataSource> ylPrSearchHistoryLocalDataSourceProvider;

    public javax.inject.Provider<YLPrSearchHistoryRepository> ylPrSearchHistoryRepositoryProvider;

    public javax.inject.Provider<BarcodeReaderHistoryDao> barcodeReaderHistoryDaoProvider;

    public javax.inject.Provider<YLBarcodeReaderHistoryLocalDataSource> ylBarcodeReaderHistoryLocalDataSourceProvider;

    public javax.inject.Provider<YLBarcodeReaderHistoryRepository> ylBarcodeReaderHistoryRepositoryProvider;

    public javax.inject.Provider<SearchBarHistoryDao> searchBarHistoryDaoProvider;

    public javax.inject.Provider<SearchBarHistoryLocalDataSource> searchBarHistoryLocalDataSourceProvider;

    public javax.inject.Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

    /**
     * Id 40 feeds id 39, which in turn feeds each WebFormAutoCompleteRepository built by
     * createWebFormAutoCompleteRepository.
     */
    public javax.inject.Provider<WebFormAutoCompleteSerializer> webFormAutoCompleteSerializerProvider;

    public javax.inject.Provider<WebFormAutoCompleteDataStoreDataSource> webFormAutoCompleteDataStoreDataSourceProvider;

    /**
     * Id 26, memoized. It needs all four history repositories plus a newly built web form
     * repository, so its first get() opens every history store.
     */
    public javax.inject.Provider<YLBoomerangAppSettings> boomerangAppSettingsProvider;

    public javax.inject.Provider<AnywhereActivityResultLauncher> anywhereActivityResultLauncherProvider;

    public javax.inject.Provider<NewRelicSupport> newRelicSupportProvider;

    public javax.inject.Provider<YLFavoriteRemoteDataSource> ylFavoriteRemoteDataSourceProvider;

    public javax.inject.Provider<YLFavoriteRepository> ylFavoriteRepositoryProvider;

    public javax.inject.Provider<FirebaseAnalyticsProxy> firebaseAnalyticsProxyProvider;

    public javax.inject.Provider<Router> routerProvider;

    /**
     * Id 47, memoized. billingManager() reads it, so every BillingManager shares one
     * BillingClientSecurity even though the managers themselves are not cached.
     */
    public javax.inject.Provider<BillingClientSecurity> billingClientSecurityProvider;

    public javax.inject.Provider<DeeplinkAllowListRepository> deeplinkAllowListRepositoryProvider;

    public javax.inject.Provider<AllowDeeplinkUseCase> allowDeeplinkUseCaseProvider;

    /**
     * Id 51. The PermissionRepository built on top of it in case 50 is not kept in any field.
     */
    public javax.inject.Provider<PermissionDataStoreDataSource> permissionDataStoreDataSourceProvider;

    public javax.inject.Provider<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider;

    public javax.inject.Provider<WelcomeUseCase> welcomeUseCaseProvider;

    public javax.inject.Provider<YLAuthRemoteDataSource> ylAuthRemoteDataSourceProvider;

    public javax.inject.Provider<AuthJSONMapper> authJSONMapperProvider;

    public javax.inject.Provider<YLAuthRepository> ylAuthRepositoryProvider;

    /**
     * Atom page chain: use case 56 sits over repository 57, which combines layout source 58,
     * property source 59 and layout mapper 60. The layout mapper pulls in block mapper 61 and,
     * through it, the eight block mappers 62 and 65 to 71. Several of those share item mapper 63
     * and data source 64.
     */
    public javax.inject.Provider<AtomLayoutRemoteDataSource> atomLayoutRemoteDataSourceProvider;

    public javax.inject.Provider<AtomPropertyRemoteDataSource> atomPropertyRemoteDataSourceProvider;

    public javax.inject.Provider<AtomDataRemoteDataSource> atomDataRemoteDataSourceProvider;

    /**
     * Id 63, memoized. The grid (62), horizontal scroll (65) and carousel (66) block mappers all
     * take this one ItemMapper.
     */
    public javax.inject.Provider<ItemMapper> itemMapperProvider;

    public javax.inject.Provider<GridBlockMapper> gridBlockMapperProvider;

    public javax.inject.Provider<HorizontalScrollBlockMapper> horizontalScrollBlockMapperProvider;

    public javax.inject.Provider<CarouselBlockMapper> carouselBlockMapperProvider;

    public javax.inject.Provider<TitleBlockMapper> titleBlockMapperProvider;

    public javax.inject.Provider<TitleButtonBlockMapper> titleButtonBlockMapperProvider;

    public javax.inject.Provider<ButtonBlockMapper> buttonBlockMapperProvider;

    public javax.inject.Provider<PointCardBlockMapper> pointCardBlockMapperProvider;

    public javax.inject.Provider<VideoBlockMapper> videoBlockMapperProvider;

    public javax.inject.Provider<BlockMapper> blockMapperProvider;

    public javax.inject.Provider<LayoutMapper> layoutMapperProvider;

    public javax.inject.Provider<AtomPageRepository> atomPageRepositoryProvider;

    public javax.inject.Provider<FetchPageUseCase> fetchPageUseCaseProvider;

    /**
     * Placeholder for id 72. pageBlueprintMap stores this field as the BasicPage value, so every
     * page map points back at the page mapper through it.
     */
    public dagger.internal.DelegateFactory basicPageBlueprintMapperProvider;

    public javax.inject.Provider<MainSpaceMapper> mainSpaceMapperProvider;

    public javax.inject.Provider<WrapGroupMapper> wrapGroupMapperProvider;

    public javax.inject.Provider<VerticalGroupMapper> verticalGroupMapperProvider;

    public javax.inject.Provider<UnknownBlockMapper> unknownBlockMapperProvider;

    /**
     * Presentation-layer mapper with the same simple name as the data-layer TitleBlockMapper field
     * above, hence the fully qualified type. Ids 77 to 80 and 96 to 99 are presentation mappers
     * and must not be swapped with the data-layer ids 62 and 65 to 71.
     */
    public javax.inject.Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleBlockMapper> viewModelTitleBlockMapperProvider;

    public javax.inject.Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper> viewModelTitleButtonBlockMapperProvider;

    public javax.inject.Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper> viewModelButtonBlockMapperProvider;

    /**
     * Item mappers 81 to 95 are the values of itemBlueprintMap. Only 81, the UnknownItemMapper,
     * takes an argument: the Resources.
     */
    public javax.inject.Provider<UnknownItemMapper> unknownItemMapperProvider;

    public javax.inject.Provider<HorizontalAItemMapper> horizontalAItemMapperProvider;

    public javax.inject.Provider<HorizontalBItemMapper> horizontalBItemMapperProvider;

    public javax.inject.Provider<HorizontalCItemMapper> horizontalCItemMapperProvider;

    public javax.inject.Provider<VerticalAItemMapper> verticalAItemMapperProvider;

    public javax.inject.Provider<VerticalBItemMapper> verticalBItemMapperProvider;

    public javax.inject.Provider<VerticalCItemMapper> verticalCItemMapperProvider;

    public javax.inject.Provider<VerticalDItemMapper> verticalDItemMapperProvider;

    public javax.inject.Provider<VerticalEItemMapper> verticalEItemMapperProvider;

    public javax.inject.Provider<ImageAItemMapper> imageAItemMapperProvider;

    public javax.inject.Provider<TextAItemMapper> textAItemMapperProvider;

    public javax.inject.Provider<VideoAItemMapper> videoAItemMapperProvider;

    public javax.inject.Provider<CardAItemMapper> cardAItemMapperProvider;

    public javax.inject.Provider<CardBItemMapper> cardBItemMapperProvider;

    public javax.inject.Provider<CardCItemMapper> cardCItemMapperProvider;

    /**
     * Id 80. It and ids 96 and 97 each get their own itemBlueprintMap plus their own Resources.
     */
    public javax.inject.Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.GridBlockMapper> viewModelGridBlockMapperProvider;

    public javax.inject.Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HorizontalScrollBlockMapper> viewModelHorizontalScrollBlockMapperProvider;

    public javax.inject.Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.CarouselBlockMapper> viewModelCarouselBlockMapperProvider;

    public javax.inject.Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.PointCardBlockMapper> viewModelPointCardBlockMapperProvider;

    public javax.inject.Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.VideoBlockMapper> viewModelVideoBlockMapperProvider;

    /**
     * Id 100. This id and every later one are built in the first switch of
     * SwitchingProvider.get().
     */
    public javax.inject.Provider<LocationRepository> locationRepositoryProvider;

    public javax.inject.Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;

    public javax.inject.Provider<CatalogRemoteDataSource> catalogRemoteDataSourceProvider;

    public javax.inject.Provider<CatalogMapper> catalogMapperProvider;

    public javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;

    public javax.inject.Provider<CatalogUseCase> catalogUseCaseProvider;

    /**
     * Id 106 is the TextAppearanceMapper imported at the top. The atom TextAppearanceMapper with
     * the same simple name is only created inline in layoutAppearanceMapper. This one is shared by
     * ids 111, 114, 117, 118, 120 and 158.
     */
    public javax.inject.Provider<TextAppearanceMapper> textAppearanceMapperProvider;

    public javax.inject.Provider<YLValviLiaRemoteDataSource> ylValviLiaRemoteDataSourceProvider;

    /**
     * Id 112, memoized. One ContainerAppearanceMapper is shared by ids 111, 117, 118, 120 and 158.
     */
    public javax.inject.Provider<ContainerAppearanceMapper> containerAppearanceMapperProvider;

    public javax.inject.Provider<IconImageAppearanceMapper> iconImageAppearanceMapperProvider;

    public javax.inject.Provider<EditTextAppearanceMapper> editTextAppearanceMapperProvider;

    public javax.inject.Provider<ThumbnailImageAppearanceMapper> thumbnailImageAppearanceMapperProvider;

    public javax.inject.Provider<ListViewAppearanceMapper> listViewAppearanceMapperProvider;

    public javax.inject.Provider<DetailViewAppearanceMapper> detailViewAppearanceMapperProvider;

    public javax.inject.Provider<PriceTextBoxAppearanceMapper> priceTextBoxAppearanceMapperProvider;

    public javax.inject.Provider<RadioButtonAppearanceMapper> radioButtonAppearanceMapperProvider;

    public javax.inject.Provider<SearchViewAppearanceMapper> searchViewAppearanceMapperProvider;

    public javax.inject.Provider<ListBorderAppearanceMapper> listBorderAppearanceMapperProvider;

    public javax.inject.Provider<FreeWordSearchViewAppearanceMapper> freeWordSearchViewAppearanceMapperProvider;

    /**
     * Id 110 combines the list, detail, search and free-word view mappers (111, 116, 117 and 120).
     * The repository (108) built on it then feeds the detail (107), appearance (123) and list
     * (124) use cases.
     */
    public javax.inject.Provider<AppearanceMapper> appearanceMapperProvider;

    public javax.inject.Provider<YLValviLiaRepository> ylValviLiaRepositoryProvider;

    public javax.inject.Provider<YLValviLiaDetailUseCase> ylValviLiaDetailUseCaseProvider;

    public javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider;

    public javax.inject.Provider<GetValviLiaAppearanceUseCase> getValviLiaAppearanceUseCaseProvider;

    public javax.inject.Provider<YLValviLiaListUseCase> ylValviLiaListUseCaseProvider;

    public javax.inject.Provider<YLPhotoRemoteDataSource> ylPhotoRemoteDataSourceProvider;

    public javax.inject.Provider<YLPhotoRepository> ylPhotoRepositoryProvider;

    public javax.inject.Provider<YLPhotoUseCase> ylPhotoUseCaseProvider;

    public javax.inject.Provider<CheckinRemoteDataSource> checkinRemoteDataSourceProvider;

    public javax.inject.Provider<CheckinMapper> checkinMapperProvider;

    public javax.inject.Provider<CheckinRepository> checkinRepositoryProvider;

    public javax.inject.Provider<CheckinUseCase> checkinUseCaseProvider;

    /**
     * Id 132. Each build creates its own YLDefaultManager through createDefaultManager.
     */
    public javax.inject.Provider<SKUUtil> skuUtilProvider;

    public javax.inject.Provider<BookReaderRepository> bookReaderRepositoryProvider;

    public javax.inject.Provider<BookPdfReaderRepository> bookPdfReaderRepositoryProvider;

    public javax.inject.Provider<BookImageReaderRepository> bookImageReaderRepositoryProvider;

    /**
     * Id 133 bundles the Context with three reader repositories. Only the PDF repository (135)
     * needs the shared OkHttp client.
     */
    public javax.inject.Provider<BookReaderUseCase> bookReaderUseCaseProvider;

    /**
     * Ids 137 to 139 each take the Application directly, with no null check, unlike the Context
     * reads.
     */
    public javax.inject.Provider<InputTextComponentValidator> inputTextComponentValidatorProvider;

    public javax.inject.Provider<InputSelectComponentValidator> inputSelectComponentValidatorProvider;

    public javax.inject.Provider<InputDateComponentValidator> inputDateComponentValidatorProvider;

    public javax.inject.Provider<TextParamsMapper> textParamsMapperProvider;

    public javax.inject.Provider<ImageParamsMapper> imageParamsMapperProvider;

    public javax.inject.Provider<InputTextParamsMapper> inputTextParamsMapperProvider;

    public javax.inject.Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider;

    public javax.inject.Provider<BottomSheetShopParamsMapper> bottomSheetShopParamsMapperProvider;

    public javax.inject.Provider<DateParamsMapper> dateParamsMapperProvider;

    public javax.inject.Provider<AddressParamsMapper> addressParamsMapperProvider;

    public javax.inject.Provider<NameParamsMapper> nameParamsMapperProvider;

    /**
     * Id 140 reads all eight params mappers, 141 to 148. Mappers 145, 147 and 148 reach the bottom
     * sheet (144) and input text (143) mappers through memoized providers, so each of those two
     * exists only once.
     */
    public javax.inject.Provider<FromLayoutInfoMapper> fromLayoutInfoMapperProvider;

    public javax.inject.Provider<BookPdfJsReaderRepository> bookPdfJsReaderRepositoryProvider;

    public javax.inject.Provider<PdfJsReaderUseCase> pdfJsReaderUseCaseProvider;

    public javax.inject.Provider<ScrollMenuRemoteDataSource> scrollMenuRemoteDataSourceProvider;

    public javax.inject.Provider<ScrollMenuDataMapper> scrollMenuDataMapperProvider;

    public javax.inject.Provider<YLBarcodeReaderHistoryUseCase> ylBarcodeReaderHistoryUseCaseProvider;

    public javax.inject.Provider<YLBookRepository> ylBookRepositoryProvider;

    public javax.inject.Provider<YLBookUseCase> ylBookUseCaseProvider;

    public javax.inject.Provider<YLCouponManager> ylCouponManagerProvider;

    public javax.inject.Provider<SearchItemMapper> searchItemMapperProvider;

    public javax.inject.Provider<ChildQueryParamsMapper> childQueryParamsMapperProvider;

    public javax.inject.Provider<YLValviLiaSearchRepository> ylValviLiaSearchRepositoryProvider;

    /**
     * Id 160. Like ids 20 and 49, it pairs the tab bar repository with the application scope.
     */
    public javax.inject.Provider<NavigationSettingsRepository> navigationSettingsRepositoryProvider;

    public javax.inject.Provider<YLMusicRemoteDataSource> musicRemoteDataSourceProvider;

    public javax.inject.Provider<YLMusicLocalDataSource> ylMusicLocalDataSourceProvider;

    public javax.inject.Provider<YLMusicRepository> ylMusicRepositoryProvider;

    public javax.inject.Provider<YLPrSearchRepository> ylPrSearchRepositoryProvider;

    /**
     * Id 164 takes a BaseApplication from createCustomApplication plus the search (165) and search
     * history (30) repositories. Id 165 is the upper end of the id space.
     */
    public javax.inject.Provider<YLPrSearchUseCase> prSearchUseCaseProvider;

    /**
     * Assigns the modules and then every provider field. No get() runs here, so nothing is built
     * yet. Because SwitchingProvider reads component fields only inside get(), field order matters
     * only for the two DelegateFactory placeholders, and each must receive setDelegate exactly
     * once before this constructor returns.
     */
    public AppComponent(dagger.hilt.android.internal.modules.ApplicationContextModule appContextModuleParam,
            ApplicationModule applicationModuleParam, CoroutineModule coroutineModuleParam,
            NetworkModule networkModuleParam, OkHttpClientModule okHttpClientModuleParam,
            Point2Module point2ModuleParam, RoomModule roomModuleParam,
            RuntimeConfigModule runtimeConfigModuleParam) {
        // Set first so the child builders can be handed this component.
        this.componentSelf = this;
        this.coroutineModule = coroutineModuleParam;
        this.applicationModule = applicationModuleParam;
        this.appContextModule = appContextModuleParam;
        this.networkModule = networkModuleParam;
        this.okHttpClientModule = okHttpClientModuleParam;
        this.roomModule = roomModuleParam;
        this.runtimeConfigModule = runtimeConfigModuleParam;
        this.point2Module = point2ModuleParam;
        this.applicationCoroutineScope = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        // The only SwitchingProvider stored without a wrapper. A consumer that wants one service
        // for its whole life wraps it itself, as case 3 does with DoubleCheck.lazy.
        this.serviceProvider = new SwitchingProvider<>(this, 4);
        this.defaultDispatcherProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        // Ids need not follow field order: id 3 is assigned after 4 and 5, and later 10 comes
        // before 9. Only the match between each number and its case counts.
        this.tabBarSettingsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.appLaunchInfoRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.ylAdIdManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        // Empty delegate, created before the OkHttp provider (id 7), because case 7 reads
        // activationManagerLazy when it is resolved. ActivationManager (id 2) in turn takes the
        // OkHttp client only through dagger.internal.DoubleCheck.lazy, so neither side needs the other finished at
        // construction time.
        this.activationManagerLazy = new dagger.internal.DelegateFactory<>();
        // Memoized, so the client built on first use is the same one later returned through the
        // Lazy held by the ActivationManager.
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        // The OkHttp client needs the activation manager, so its provider is bound afterwards, exactly once.
        dagger.internal.DelegateFactory activationManagerDelegate = this.activationManagerLazy;
        // Wrapped in DoubleCheck before going into the delegate, so cases 7 and 18 and
        // activationCodeManager() all share one manager.
        javax.inject.Provider activationManagerSource = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        // Runs once. DelegateFactory.setDelegate throws IllegalStateException if the delegate is
        // already set.
        dagger.internal.DelegateFactory.setDelegate(activationManagerDelegate, activationManagerSource);
        // The Room configuration (10) is assigned next to the analytics DAO (9) that reads it.
        // Since nothing is resolved here, either order would give the same result.
        this.roomDatabaseConfigurationProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        this.yappliAnalyticsDataDaoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        this.ylAnalyticsServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        // The worker factory is wrapped by dagger.internal.SingleCheck.provider instead of the helper used elsewhere.
        // injectYappliApplication puts this exact field into the worker factory map.
        this.workerFactoryProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(this, 1));
        // Notification chain, leaves first: remote source 15, io dispatcher 17, local source 16,
        // repository 14 and use case 13. The notifier (12) is assigned after Firebase (19) and the
        // messaging use case (18) it needs.
        this.ylNotificationRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        this.ioDispatcherProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        this.ylNotificationLocalDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        this.ylNotificationRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        this.ylNotificationUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        this.ylFirebaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 19));
        this.firebaseCloudMessagingUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        this.notifierProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        // The design settings repository (20) and its use case (21) are both injected into the
        // application.
        this.applicationDesignSettingsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 20));
        this.applicationDesignSettingsUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 21));
        this.reviewDataStoreDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 23));
        this.yappliDataHubProxyProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 24));
        // The review manager (22) follows its data store (23) and data hub proxy (24), both of
        // which createReviewUseCase reads.
        this.reviewDialogManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 22));
        this.imageLoaderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 25));
        this.valviLiaSearchHistoryDaoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 29));
        this.valviLiaFreeWordSearchLocalDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 28));
        this.valviLiaFreeWordSearchRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 27));
        this.newsSearchHistoryDaoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 32));
        this.ylPrSearchHistoryLocalDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 31));
        this.ylPrSearchHistoryRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 30));
        this.barcodeReaderHistoryDaoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 35));
        this.ylBarcodeReaderHistoryLocalDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 34));
        this.ylBarcodeReaderHistoryRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 33));
        this.searchBarHistoryDaoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 38));
        this.searchBarHistoryLocalDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 37));
        this.searchBarHistoryRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 36));
        this.webFormAutoCompleteSerializerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 40));
        this.webFormAutoCompleteDataStoreDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 39));
        // Boomerang settings (26) is assigned only after all the stores it reads: the four history
        // repositories and the web form data store.
        this.boomerangAppSettingsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 26));
        this.anywhereActivityResultLauncherProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 41));
        this.newRelicSupportProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 42));
        this.ylFavoriteRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 44));
        this.ylFavoriteRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 43));
        this.firebaseAnalyticsProxyProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 45));
        this.routerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 46));
        this.billingClientSecurityProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 47));
        this.deeplinkAllowListRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 49));
        this.allowDeeplinkUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 48));
        this.permissionDataStoreDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 51));
        this.welcomeSettingsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 52));
        this.welcomeUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 50));
        this.ylAuthRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 54));
        this.authJSONMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 55));
        this.ylAuthRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 53));
        this.atomLayoutRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 58));
        this.atomPropertyRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 59));
        // Atom data layer: block mappers 62 and 65 to 71 come before the block mapper (61), which
        // comes before the layout mapper (60), the repository (57) and the use case (56).
        this.atomDataRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 64));
        this.itemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 63));
        this.gridBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 62));
        this.horizontalScrollBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 65));
        this.carouselBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 66));
        this.titleBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 67));
        this.titleButtonBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 68));
        this.buttonBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 69));
        this.pointCardBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 70));
        this.videoBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 71));
        this.blockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 61));
        this.layoutMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 60));
        this.atomPageRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 57));
        this.fetchPageUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 56));
        // Must exist before the page map entry fields below, because pageBlueprintMap stores this
        // field as the BasicPage value.
        this.basicPageBlueprintMapperProvider = new dagger.internal.DelegateFactory<>();
        // Ids 73 to 75 are the space and group mappers. Each of their constructors takes a
        // pageBlueprintMap.
        this.mainSpaceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 73));
        this.wrapGroupMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 74));
        this.verticalGroupMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 75));
        this.unknownBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 76));
        this.viewModelTitleBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 77));
        this.viewModelTitleButtonBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 78));
        this.viewModelButtonBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 79));
        // Item mappers 81 to 95 are assigned before the presentation block mappers 80, 96 and 97,
        // which take an itemBlueprintMap.
        this.unknownItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 81));
        this.horizontalAItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 82));
        this.horizontalBItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 83));
        this.horizontalCItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 84));
        this.verticalAItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 85));
        this.verticalBItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 86));
        this.verticalCItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 87));
        this.verticalDItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 88));
        this.verticalEItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 89));
        this.imageAItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 90));
        this.textAItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 91));
        this.videoAItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 92));
        this.cardAItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 93));
        this.cardBItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 94));
        this.cardCItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 95));
        this.viewModelGridBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 80));
        this.viewModelHorizontalScrollBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 96));
        this.viewModelCarouselBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 97));
        this.viewModelPointCardBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 98));
        this.viewModelVideoBlockMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 99));
        // The page mapper needs the blueprint map that contains itself, so it is bound last, exactly once.
        dagger.internal.DelegateFactory basicPageBlueprintMapperDelegate = this.basicPageBlueprintMapperProvider;
        javax.inject.Provider basicPageBlueprintMapperSource = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 72));
        // From here on, the delegate's get() forwards to the memoized page mapper (72).
        dagger.internal.DelegateFactory.setDelegate(basicPageBlueprintMapperDelegate, basicPageBlueprintMapperSource);
        // From here on no field is a placeholder. Ids 100 to 165 are all memoized and resolved in
        // the first switch.
        this.locationRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 100));
        this.exoPlayerInstancePoolProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 101));
        // Catalog chain: remote source 104 and mapper 105 feed repository 103, which feeds use
        // case 102.
        this.catalogRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 104));
        this.catalogMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 105));
        this.catalogRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 103));
        this.catalogUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 102));
        this.textAppearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 106));
        // ValviLia appearance chain: the shared leaf mappers 112 to 115, 118, 119 and 121 sit
        // under the composite mappers 111, 117 and 120, and all of them meet in appearance mapper
        // 110.
        this.ylValviLiaRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 109));
        this.containerAppearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 112));
        this.iconImageAppearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 113));
        this.editTextAppearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 114));
        this.thumbnailImageAppearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 115));
        this.listViewAppearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 111));
        this.detailViewAppearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 116));
        this.priceTextBoxAppearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 118));
        this.radioButtonAppearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 119));
        this.searchViewAppearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 117));
        this.listBorderAppearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 121));
        this.freeWordSearchViewAppearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 120));
        this.appearanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 110));
        this.ylValviLiaRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 108));
        this.ylValviLiaDetailUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 107));
        this.favoriteUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 122));
        this.getValviLiaAppearanceUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 123));
        this.ylValviLiaListUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 124));
        // Photo chain: remote source 127 feeds repository 126, which feeds use case 125.
        this.ylPhotoRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 127));
        this.ylPhotoRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 126));
        this.ylPhotoUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 125));
        // Check-in chain: remote source 130 and mapper 131 feed repository 129, which feeds use
        // case 128.
        this.checkinRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 130));
        this.checkinMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 131));
        this.checkinRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 129));
        this.checkinUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 128));
        this.skuUtilProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 132));
        // Book reader parts 134 to 136 come before use case 133, which takes all three.
        this.bookReaderRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 134));
        this.bookPdfReaderRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 135));
        this.bookImageReaderRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 136));
        this.bookReaderUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 133));
        this.inputTextComponentValidatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 137));
        this.inputSelectComponentValidatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 138));
        this.inputDateComponentValidatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 139));
        // Form params mappers 141 to 148 come before the FromLayoutInfoMapper (140), which takes
        // all eight.
        this.textParamsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 141));
        this.imageParamsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 142));
        this.inputTextParamsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 143));
        this.bottomSheetParamsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 144));
        this.bottomSheetShopParamsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 145));
        this.dateParamsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 146));
        this.addressParamsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 147));
        this.nameParamsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 148));
        this.fromLayoutInfoMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 140));
        this.bookPdfJsReaderRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 150));
        this.pdfJsReaderUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 149));
        this.scrollMenuRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 151));
        this.scrollMenuDataMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 152));
        this.ylBarcodeReaderHistoryUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 153));
        this.ylBookRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 155));
        this.ylBookUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 154));
        this.ylCouponManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 156));
        // Search item mapper 158 and child query mapper 159 feed the ValviLia search repository
        // (157).
        this.searchItemMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 158));
        this.childQueryParamsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 159));
        this.ylValviLiaSearchRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 157));
        this.navigationSettingsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 160));
        // Music chain: remote source 162 and local source 163 feed repository 161.
        this.musicRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 162));
        this.ylMusicLocalDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 163));
        this.ylMusicRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 161));
        this.ylPrSearchRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 165));
        this.prSearchUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(this, 164));
    }

    /**
     * Builds a whole new appearance mapper tree on each call, with nothing cached. Each nested
     * mapper gets its own BackgroundAppearanceMapper, BorderAppearanceMapper and
     * TextAppearanceMapper instances. Here TextAppearanceMapper is the atom one, not the valvilia
     * one imported at the top. Cases 60 and 62 to 71 call this, so each of those mappers holds a
     * separate tree.
     */
    public static LayoutAppearanceMapper layoutAppearanceMapper(AppComponent appComponent) {
        // Dereferences the argument, so passing null fails with NullPointerException even though
        // the component is not read otherwise.
        appComponent.getClass();
        return new LayoutAppearanceMapper(new SpaceAppearanceMapper(new BackgroundAppearanceMapper()), new PageAppearanceMapper(), new GroupAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper()), new BlockAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper(), new ButtonAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper()), new ImageAppearanceMapper()), new ItemAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new ImageAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper(), new DisclosureIndicatorAppearanceMapper()));
    }

    /**
     * Builds a new 13-entry map from page, space, group and block entity classes to presentation
     * mapper providers. Cases 72 to 75 each call it, so each of those mappers gets its own map
     * whose values are the same shared provider fields. The values are providers, not mappers, so
     * building the map constructs nothing.
     */
    public static ImmutableMap pageBlueprintMap(AppComponent appComponent) {
        appComponent.getClass();
        // 13 is the count of puts below. ImmutableMap.Builder.build() throws
        // IllegalArgumentException on a duplicate key, so each class can be listed only once.
        ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(13);
        // The delegate field, not a direct provider. The map given to the page mapper (72) holds
        // this placeholder, so a later lookup returns the one memoized mapper instead of
        // constructing a second.
        builderWithExpectedSize.put(BasicPage.class, appComponent.basicPageBlueprintMapperProvider);
        // Each key is a domain entity class and each value a memoized provider; a consumer gets
        // the mapper only when it calls get() on the value.
        builderWithExpectedSize.put(MainSpace.class, appComponent.mainSpaceMapperProvider);
        builderWithExpectedSize.put(WrapGroup.class, appComponent.wrapGroupMapperProvider);
        builderWithExpectedSize.put(VerticalGroup.class, appComponent.verticalGroupMapperProvider);
        builderWithExpectedSize.put(UnknownBlock.class, appComponent.unknownBlockMapperProvider);
        builderWithExpectedSize.put(TitleBlock.class, appComponent.viewModelTitleBlockMapperProvider);
        builderWithExpectedSize.put(TitleButtonBlock.class, appComponent.viewModelTitleButtonBlockMapperProvider);
        builderWithExpectedSize.put(ButtonBlock.class, appComponent.viewModelButtonBlockMapperProvider);
        builderWithExpectedSize.put(GridBlock.class, appComponent.viewModelGridBlockMapperProvider);
        builderWithExpectedSize.put(HorizontalScrollBlock.class, appComponent.viewModelHorizontalScrollBlockMapperProvider);
        builderWithExpectedSize.put(CarouselBlock.class, appComponent.viewModelCarouselBlockMapperProvider);
        builderWithExpectedSize.put(PointCardBlock.class, appComponent.viewModelPointCardBlockMapperProvider);
        builderWithExpectedSize.put(VideoBlock.class, appComponent.viewModelVideoBlockMapperProvider);
        return builderWithExpectedSize.build();
    }

    /**
     * Builds a new 15-entry map from item entity classes to presentation item mapper providers
     * (ids 81 to 95). Cases 80, 96 and 97 each call it, so the grid, horizontal scroll and
     * carousel mappers hold separate maps over the same memoized providers.
     */
    public static ImmutableMap itemBlueprintMap(AppComponent appComponent) {
        appComponent.getClass();
        // 15 matches the puts below. A repeated key makes build() throw IllegalArgumentException.
        ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(15);
        builderWithExpectedSize.put(UnknownItem.class, appComponent.unknownItemMapperProvider);
        builderWithExpectedSize.put(HorizontalAItem.class, appComponent.horizontalAItemMapperProvider);
        builderWithExpectedSize.put(HorizontalBItem.class, appComponent.horizontalBItemMapperProvider);
        builderWithExpectedSize.put(HorizontalCItem.class, appComponent.horizontalCItemMapperProvider);
        builderWithExpectedSize.put(VerticalAItem.class, appComponent.verticalAItemMapperProvider);
        builderWithExpectedSize.put(VerticalBItem.class, appComponent.verticalBItemMapperProvider);
        builderWithExpectedSize.put(VerticalCItem.class, appComponent.verticalCItemMapperProvider);
        builderWithExpectedSize.put(VerticalDItem.class, appComponent.verticalDItemMapperProvider);
        builderWithExpectedSize.put(VerticalEItem.class, appComponent.verticalEItemMapperProvider);
        builderWithExpectedSize.put(ImageAItem.class, appComponent.imageAItemMapperProvider);
        builderWithExpectedSize.put(TextAItem.class, appComponent.textAItemMapperProvider);
        builderWithExpectedSize.put(VideoAItem.class, appComponent.videoAItemMapperProvider);
        builderWithExpectedSize.put(CardAItem.class, appComponent.cardAItemMapperProvider);
        builderWithExpectedSize.put(CardBItem.class, appComponent.cardBItemMapperProvider);
        builderWithExpectedSize.put(CardCItem.class, appComponent.cardCItemMapperProvider);
        return builderWithExpectedSize.build();
    }

    /**
     * Returns what the application module's factory gives for the current Context. Nothing is
     * cached here, so ids 2, 16, 42, 45, 50 and 132 each get the result of a separate call.
     */
    public static YLDefaultManager createDefaultManager(AppComponent appComponent) {
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule);
        // Throws NullPointerException if the context module returned null, before the module
        // factory sees the value.
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return ApplicationModule_ProvideYLDefaultManagerFactory.provideYLDefaultManager(appComponent.applicationModule, context);
    }

    /**
     * Builds a new repository on each call. Its only caller is case 26, whose memoized provider
     * limits it to one build per component. The Context is read twice, once for the repository and
     * once for the account manager, and each read is null-checked.
     */
    public static WebFormAutoCompleteRepository createWebFormAutoCompleteRepository(AppComponent appComponent) {
        // Same null guard on the component as the other helpers.
        appComponent.getClass();
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule);
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        // The data store source is memoized (id 39), so every repository built here shares one
        // source.
        WebFormAutoCompleteDataStoreDataSource webFormAutoCompleteDataStoreDataSource = appComponent.webFormAutoCompleteDataStoreDataSourceProvider.get();
        Context context2 = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule);
        dagger.internal.Preconditions.checkNotNullFromProvides(context2);
        return new WebFormAutoCompleteRepository(context, webFormAutoCompleteDataStoreDataSource, ApplicationModule_AccountManagerFactory.accountManager(appComponent.applicationModule, context2));
    }

    /**
     * Builds the review use case tree directly instead of through provider fields. Each call
     * creates a new ReviewRepository and ReviewRemoteDataSource, combined with the memoized data
     * store (23), default dispatcher (5) and data hub proxy (24). Only case 22 calls it, so one
     * exists per component.
     */
    public static ReviewUseCase createReviewUseCase(AppComponent appComponent) {
        appComponent.getClass();
        // serviceProvider is not memoized, so this remote data source gets its own result from the
        // network module factory.
        return new ReviewUseCase(new ReviewRepository(appComponent.reviewDataStoreDataSourceProvider.get(), new ReviewRemoteDataSource((YLService)appComponent.serviceProvider.get())), appComponent.defaultDispatcherProvider.get(), ApplicationModule_ProvideDateTimeFactory.provideDateTime(appComponent.applicationModule), appComponent.yappliDataHubProxyProvider.get());
    }

    /**
     * Gets the Application from the context module through dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication, then passes it to the module
     * factory that returns the BaseApplication.
     */
    public static BaseApplication createCustomApplication(AppComponent appComponent) {
        // The Application is not null-checked here, unlike the Context reads in the other helpers.
        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appContextModule);
        return ApplicationModule_CustomApplicationFactory.customApplication(appComponent.applicationModule, application);
    }

    /**
     * Resources come from the application module for the current Context on every call. Ids 45,
     * 76, 80, 81, 96, 97, 98 and 158 each call it while building.
     */
    public static Resources createResources(AppComponent appComponent) {
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule);
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return ApplicationModule_ProvideResourcesFactory.provideResources(appComponent.applicationModule, context);
    }

    @Override
    public final ViewModelComponentBuilder viewModelComponentBuilder() {
        // Each call returns a new builder tied to this component, and the view-model components it
        // builds read their shared objects from this component's fields.
        return new ViewModelComponentBuilder(this.componentSelf);
    }

    @Override
    public final ActivationManager activationCodeManager() {
        // Goes through the delegate, so this accessor and cases 7 and 18 all reach the single
        // memoized ActivationManager. A first call here builds the manager without building the
        // OkHttp client, which waits until something asks for it.
        return (ActivationManager) this.activationManagerLazy.get();
    }

    @Override
    public final AllowDeeplinkUseCase allowDeeplinkUseCase() {
        return this.allowDeeplinkUseCaseProvider.get();
    }

    @Override
    public final AnywhereActivityResultLauncher anywhereActivityResultLauncher() {
        return this.anywhereActivityResultLauncherProvider.get();
    }

    @Override
    public final AuthenticationManager authenticationManager() {
        // Not memoized: each call builds a new AuthenticationManager from the current Context.
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.appContextModule);
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return new AuthenticationManager(context);
    }

    @Override
    public final ImmutableSet emptySet() {
        // Returns an empty immutable set; no elements are bound here.
        return ImmutableSet.of();
    }

    @Override
    public final BillingManager billingManager() {
        // Not cached: every call builds a new BillingManager, BillingUseCase and
        // BillingClientMapper, including the one case 2 builds for the ActivationManager. They
        // share the memoized BillingClientSecurity (47), AppLaunchInfoRepository (6) and default
        // dispatcher (5). The main dispatcher comes from the coroutine module on each call.
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.appContextModule);
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        // appLaunchInfoRepositoryProvider.get() is called twice, but because it is memoized the
        // use case and the manager get the same repository.
        return new BillingManager(new BillingUseCase(new BillingClientMapper(context, this.billingClientSecurityProvider.get()), this.appLaunchInfoRepositoryProvider.get()), this.appLaunchInfoRepositoryProvider.get(), this.defaultDispatcherProvider.get(), CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(this.coroutineModule));
    }

    @Override
    public final void injectYappliApplication(YappliApplication baseApplication) {
        // Injects the application's fields one at a time through the members injector, with the
        // scope first. Each get() below may set off a chain: the notifier builds the notification
        // chain and the ActivationManager, the image loader builds the OkHttp client, and
        // boomerang settings opens every history store.
        BaseApplication_MembersInjector.injectApplicationCoroutineScope(baseApplication, this.applicationCoroutineScope.get());
        javax.inject.Provider<YappliDataHubProxy_Worker_AssistedFactory> provider = this.workerFactoryProvider;
        // The key is the worker's binary class name, with '$' before the nested class name, so it
        // must equal that class name exactly as a string.
        ImmutableMap workerFactories = ImmutableMap.of("li.yapp.sdk.analytics.YappliDataHubProxy$Worker", provider);
        // The map holds the worker factory provider itself rather than a built factory.
        BaseApplication_MembersInjector.injectWorkerFactory(baseApplication, androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories));
        // This get() resolves ids 12 to 19 and, through case 18, the ActivationManager (2), if
        // they are not built yet.
        BaseApplication_MembersInjector.injectNotifier(baseApplication, this.notifierProvider.get());
        BaseApplication_MembersInjector.injectApplicationDesignSettingsRepository(baseApplication, this.applicationDesignSettingsRepositoryProvider.get());
        BaseApplication_MembersInjector.injectApplicationDesignSettingsUseCase(baseApplication, this.applicationDesignSettingsUseCaseProvider.get());
        BaseApplication_MembersInjector.injectFirebaseCloudMessagingUseCase(baseApplication, this.firebaseCloudMessagingUseCaseProvider.get());
        BaseApplication_MembersInjector.injectReviewDialogManager(baseApplication, this.reviewDialogManagerProvider.get());
        BaseApplication_MembersInjector.injectImageLoader(baseApplication, this.imageLoaderProvider.get());
        BaseApplication_MembersInjector.injectBoomerangAppSettings(baseApplication, this.boomerangAppSettingsProvider.get());
        BaseApplication_MembersInjector.injectAnywhereActivityResultLauncher(baseApplication, this.anywhereActivityResultLauncherProvider.get());
        BaseApplication_MembersInjector.injectNewRelicSupport(baseApplication, this.newRelicSupportProvider.get());
    }

    @Override
    public final CookieManager cookieManager() {
        // Delegates to the application module on every call; this component caches nothing for it.
        return ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(this.applicationModule);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(this.componentSelf);
    }

    @Override
    public final YLValviLiaFreeWordSearchRepository valviLiaFreeWordSearchRepository() {
        return this.valviLiaFreeWordSearchRepositoryProvider.get();
    }

    @Override
    public final YLFavoriteRepository favoriteRepository() {
        return this.ylFavoriteRepositoryProvider.get();
    }

    @Override
    public final FirebaseAnalyticsProxy firebaseAnalyticsProxy() {
        return this.firebaseAnalyticsProxyProvider.get();
    }

    @Override
    public final GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase() {
        return this.applicationDesignSettingsUseCaseProvider.get();
    }

    @Override
    public final Gson gson() {
        // Not memoized: the module factory is called on every access, here and in cases 24, 44, 46
        // and 70.
        return ApplicationModule_ProvideGsonFactory.provideGson(this.applicationModule);
    }

    @Override
    public final void injectYLGeoFenceBroadcastReceiver(YLGeoFenceBroadcastReceiver yLGeoFenceBroadcastReceiver) {
        // Uses the same memoized scope and notifier that are injected into YappliApplication.
        YLGeoFenceBroadcastReceiver_MembersInjector.injectApplicationCoroutineScope(yLGeoFenceBroadcastReceiver, this.applicationCoroutineScope.get());
        YLGeoFenceBroadcastReceiver_MembersInjector.injectNotifier(yLGeoFenceBroadcastReceiver, this.notifierProvider.get());
    }

    @Override
    public final YLNotifier notifier() {
        return this.notifierProvider.get();
    }

    @Override
    public final OkHttpClient okHttpClient() {
        // The first call builds the client through case 7, which resolves the ad id manager (8)
        // and then the ActivationManager through the delegate. Case 2 only wraps this same
        // provider in a Lazy, so no loop occurs while the client is still being built.
        return this.okHttpClientProvider.get();
    }

    @Override
    public final RequestCacheObservable requestCacheObservable() {
        // Builds a new RequestCacheObservable on each call, each over the one shared OkHttp
        // client.
        return new RequestCacheObservable(this.okHttpClientProvider.get());
    }

    @Override
    public final Router router() {
        return this.routerProvider.get();
    }

    @Override
    public final YLService service() {
        // The cast is needed because serviceProvider is a raw SwitchingProvider, and each call
        // runs case 4 again.
        return (YLService) this.serviceProvider.get();
    }

    @Override
    public final YappliDataHubProxy yappliDataHubProxy() {
        return this.yappliDataHubProxyProvider.get();
    }

    @Override
    public final YLAdIDManager ylAdIdManager() {
        return this.ylAdIdManagerProvider.get();
    }

    // Ids 0-99 are built in the second switch, ids 100-165 in the first.
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        /**
         * Read only inside get(), so a provider can be created in the constructor before the
         * fields it will read are assigned.
         */
        public final AppComponent component;

        /**
         * Selects the case in get(). It is set once, and the constructor pairs it with the field
         * that stores this provider.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponent, int i) {
            this.component = appComponent;
            this.id = i;
        }

        /**
         * Builds one object for this id on each call; any caching comes from the DoubleCheck or
         * SingleCheck wrapper around it. Dependencies are read through the component's provider
         * fields, so one case may resolve others recursively.
         */
        @Override
        public final T get() {
            int id = this.id;
            // Integer division picks the switch: id 135 gives 1 and uses the first switch, while
            // id 72 gives 0 and falls through to the second. Java truncates toward zero, so id -1
            // also gives 0 and ends in the second switch's default.
            int hundreds = id / 100;
            AppComponent component = this.component;
            if (hundreds != 0) {
                // Any id of 200 or more, or of -100 or less, reaches here. For example, id 250
                // gives 2 and throws AssertionError.
                if (hundreds != 1) {
                    throw new AssertionError(id);
                }
                Object instance;
                switch (id) {
                    // Reads the Context twice, checking each read, and passes the same application
                    // module to both the fused location client and settings client factories.
                    case 100: {
                        Object companion = LocationRepository.Companion;
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        ApplicationModule module = component.applicationModule;
                        com.google.android.gms.location.FusedLocationProviderClient locationClient = ApplicationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(module, context);
                        Context settingsContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(settingsContext);
                        com.google.android.gms.location.SettingsClient settingsClient = ApplicationModule_ProvideSettingsClientFactory.provideSettingsClient(module, settingsContext);
                        instance = new LocationRepository(locationClient, settingsClient);
                        break;
                    }
                    case 101: {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        instance = new ExoPlayerInstancePool(context);
                        break;
                    }
                    // Ids 102 to 105 form the catalog chain; only the remote data source reads the
                    // uncached service.
                    case 102: {
                        CatalogRepository repository = component.catalogRepositoryProvider.get();
                        instance = new CatalogUseCase(repository);
                        break;
                    }
                    case 103: {
                        CatalogRemoteDataSource source = component.catalogRemoteDataSourceProvider.get();
                        CatalogMapper mapper = component.catalogMapperProvider.get();
                        instance = new CatalogRepository(source, mapper);
                        break;
                    }
                    case 104: {
                        // The cast is required by the raw serviceProvider type, and each such read
                        // calls the network module's service factory anew.
                        YLService service = (YLService) component.serviceProvider.get();
                        instance = new CatalogRemoteDataSource(service);
                        break;
                    }
                    case 105:
                        instance = new CatalogMapper();
                        break;
                    case 106:
                        instance = new TextAppearanceMapper();
                        break;
                    case 107: {
                        YLValviLiaRepository repository = component.ylValviLiaRepositoryProvider.get();
                        instance = new YLValviLiaDetailUseCase(repository);
                        break;
                    }
                    // The repository takes the combined appearance mapper (110), so its first
                    // build also resolves every ValviLia appearance mapper beneath it.
                    case 108: {
                        YLValviLiaRemoteDataSource source = component.ylValviLiaRemoteDataSourceProvider.get();
                        AppearanceMapper mapper = component.appearanceMapperProvider.get();
                        instance = new YLValviLiaRepository(source, mapper);
                        break;
                    }
                    case 109: {
                        YLService service = (YLService) component.serviceProvider.get();
                        instance = new YLValviLiaRemoteDataSource(service);
                        break;
                    }
                    // Combines the four view-level mappers. Its dependencies 111, 116, 117 and 120
                    // in turn share the leaf mappers through their memoized providers.
                    case 110: {
                        ListViewAppearanceMapper listViewMapper = component.listViewAppearanceMapperProvider.get();
                        DetailViewAppearanceMapper detailViewMapper = component.detailViewAppearanceMapperProvider.get();
                        SearchViewAppearanceMapper searchViewMapper = component.searchViewAppearanceMapperProvider.get();
                        FreeWordSearchViewAppearanceMapper freeWordViewMapper = component.freeWordSearchViewAppearanceMapperProvider.get();
                        instance = new AppearanceMapper(listViewMapper, detailViewMapper, searchViewMapper, freeWordViewMapper);
                        break;
                    }
                    // The list view mapper reuses the shared container, icon, text, edit text and
                    // thumbnail leaf mappers instead of creating its own.
                    case 111: {
                        ContainerAppearanceMapper container = component.containerAppearanceMapperProvider.get();
                        IconImageAppearanceMapper icon = component.iconImageAppearanceMapperProvider.get();
                        TextAppearanceMapper text = component.textAppearanceMapperProvider.get();
                        EditTextAppearanceMapper editText = component.editTextAppearanceMapperProvider.get();
                        ThumbnailImageAppearanceMapper thumbnail = component.thumbnailImageAppearanceMapperProvider.get();
                        instance = new ListViewAppearanceMapper(container, icon, text, editText, thumbnail);
                        break;
                    }
                    case 112:
                        instance = new ContainerAppearanceMapper();
                        break;
                    case 113:
                        instance = new IconImageAppearanceMapper();
                        break;
                    // The edit text mapper wraps the same shared text mapper (106) that the list,
                    // search, price and free-word mappers use.
                    case 114: {
                        TextAppearanceMapper text = component.textAppearanceMapperProvider.get();
                        instance = new EditTextAppearanceMapper(text);
                        break;
                    }
                    case 115:
                        instance = new ThumbnailImageAppearanceMapper();
                        break;
                    case 116:
                        instance = new DetailViewAppearanceMapper();
                        break;
                    // The search view mapper also needs the price text box mapper (118), which
                    // itself reads the container and text mappers.
                    case 117: {
                        ContainerAppearanceMapper container = component.containerAppearanceMapperProvider.get();
                        IconImageAppearanceMapper icon = component.iconImageAppearanceMapperProvider.get();
                        PriceTextBoxAppearanceMapper priceTextBox = component.priceTextBoxAppearanceMapperProvider.get();
                        RadioButtonAppearanceMapper radioButton = component.radioButtonAppearanceMapperProvider.get();
                        TextAppearanceMapper text = component.textAppearanceMapperProvider.get();
                        instance = new SearchViewAppearanceMapper(container, icon, priceTextBox, radioButton, text);
                        break;
                    }
                    case 118: {
                        ContainerAppearanceMapper container = component.containerAppearanceMapperProvider.get();
                        TextAppearanceMapper text = component.textAppearanceMapperProvider.get();
                        instance = new PriceTextBoxAppearanceMapper(container, text);
                        break;
                    }
                    case 119:
                        instance = new RadioButtonAppearanceMapper();
                        break;
                    // The free-word search mapper pulls in the edit text mapper (114), so
                    // resolving it can also build the text mapper first.
                    case 120: {
                        ContainerAppearanceMapper container = component.containerAppearanceMapperProvider.get();
                        IconImageAppearanceMapper icon = component.iconImageAppearanceMapperProvider.get();
                        ListBorderAppearanceMapper listBorder = component.listBorderAppearanceMapperProvider.get();
                        TextAppearanceMapper text = component.textAppearanceMapperProvider.get();
                        EditTextAppearanceMapper editText = component.editTextAppearanceMapperProvider.get();
                        instance = new FreeWordSearchViewAppearanceMapper(container, icon, listBorder, text, editText);
                        break;
                    }
                    case 121:
                        instance = new ListBorderAppearanceMapper();
                        break;
                    // Ids 122 to 124 are thin use cases over repositories that are already shared;
                    // 123 and 124 reuse the ValviLia repository built for 107.
                    case 122: {
                        YLFavoriteRepository repository = component.ylFavoriteRepositoryProvider.get();
                        instance = new FavoriteUseCase(repository);
                        break;
                    }
                    case 123: {
                        YLValviLiaRepository repository = component.ylValviLiaRepositoryProvider.get();
                        instance = new GetValviLiaAppearanceUseCase(repository);
                        break;
                    }
                    case 124: {
                        YLValviLiaRepository repository = component.ylValviLiaRepositoryProvider.get();
                        instance = new YLValviLiaListUseCase(repository);
                        break;
                    }
                    case 125: {
                        YLPhotoRepository repository = component.ylPhotoRepositoryProvider.get();
                        instance = new YLPhotoUseCase(repository);
                        break;
                    }
                    case 126: {
                        YLPhotoRemoteDataSource source = component.ylPhotoRemoteDataSourceProvider.get();
                        instance = new YLPhotoRepository(source);
                        break;
                    }
                    case 127: {
                        YLService service = (YLService) component.serviceProvider.get();
                        instance = new YLPhotoRemoteDataSource(service);
                        break;
                    }
                    case 128: {
                        CheckinRepository repository = component.checkinRepositoryProvider.get();
                        instance = new CheckinUseCase(repository);
                        break;
                    }
                    case 129: {
                        CheckinRemoteDataSource source = component.checkinRemoteDataSourceProvider.get();
                        CheckinMapper mapper = component.checkinMapperProvider.get();
                        instance = new CheckinRepository(source, mapper);
                        break;
                    }
                    case 130: {
                        YLService service = (YLService) component.serviceProvider.get();
                        instance = new CheckinRemoteDataSource(service);
                        break;
                    }
                    case 131:
                        instance = new CheckinMapper();
                        break;
                    // SKUUtil gets its own default manager from createDefaultManager, not one
                    // shared with other consumers.
                    case 132: {
                        YLDefaultManager defaultManager = AppComponent.createDefaultManager(component);
                        instance = new SKUUtil(defaultManager);
                        break;
                    }
                    // The reader use case combines the network repository (134), the PDF
                    // repository (135) and the image repository (136). The first build of 135 can
                    // also build the OkHttp client and the ActivationManager.
                    case 133: {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        BookReaderRepository repository = component.bookReaderRepositoryProvider.get();
                        BookPdfReaderRepository pdfRepository = component.bookPdfReaderRepositoryProvider.get();
                        BookImageReaderRepository imageRepository = component.bookImageReaderRepositoryProvider.get();
                        instance = new BookReaderUseCase(context, repository, pdfRepository, imageRepository);
                        break;
                    }
                    case 134: {
                        YLService service = (YLService) component.serviceProvider.get();
                        instance = new BookReaderRepository(service);
                        break;
                    }
                    // Reads the shared OkHttp client eagerly, so a first build here can start the
                    // case 7 chain.
                    case 135: {
                        OkHttpClient okHttpClient = component.okHttpClientProvider.get();
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        instance = new BookPdfReaderRepository(okHttpClient, context);
                        break;
                    }
                    case 136: {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        instance = new BookImageReaderRepository(context);
                        break;
                    }
                    // Validators 137 to 139 and params mappers 141 to 148 take the Application as
                    // the context module gives it, with no null check.
                    case 137: {
                        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                        instance = new InputTextComponentValidator(application);
                        break;
                    }
                    case 138: {
                        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                        instance = new InputSelectComponentValidator(application);
                        break;
                    }
                    case 139: {
                        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                        instance = new InputDateComponentValidator(application);
                        break;
                    }
                    // Reads all eight params mappers. Since 145, 147 and 148 read 143 and 144
                    // through memoized providers, this mapper and its parts share single instances
                    // of those two.
                    case 140: {
                        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                        TextParamsMapper text = component.textParamsMapperProvider.get();
                        ImageParamsMapper image = component.imageParamsMapperProvider.get();
                        InputTextParamsMapper inputText = component.inputTextParamsMapperProvider.get();
                        BottomSheetParamsMapper bottomSheet = component.bottomSheetParamsMapperProvider.get();
                        BottomSheetShopParamsMapper bottomSheetShop = component.bottomSheetShopParamsMapperProvider.get();
                        DateParamsMapper date = component.dateParamsMapperProvider.get();
                        AddressParamsMapper address = component.addressParamsMapperProvider.get();
                        NameParamsMapper name = component.nameParamsMapperProvider.get();
                        instance = new FromLayoutInfoMapper(application, text, image, inputText, bottomSheet, bottomSheetShop,
                                date, address, name);
                        break;
                    }
                    case 141: {
                        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                        instance = new TextParamsMapper(application);
                        break;
                    }
                    case 142: {
                        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                        instance = new ImageParamsMapper(application);
                        break;
                    }
                    case 143: {
                        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                        instance = new InputTextParamsMapper(application);
                        break;
                    }
                    case 144: {
                        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                        instance = new BottomSheetParamsMapper(application);
                        break;
                    }
                    // Reuses the shared bottom sheet mapper (144) instead of building a second
                    // one.
                    case 145: {
                        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                        BottomSheetParamsMapper bottomSheet = component.bottomSheetParamsMapperProvider.get();
                        instance = new BottomSheetShopParamsMapper(application, bottomSheet);
                        break;
                    }
                    case 146: {
                        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                        instance = new DateParamsMapper(application);
                        break;
                    }
                    // The address mapper combines the shared input text (143) and bottom sheet
                    // (144) mappers.
                    case 147: {
                        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                        InputTextParamsMapper inputText = component.inputTextParamsMapperProvider.get();
                        BottomSheetParamsMapper bottomSheet = component.bottomSheetParamsMapperProvider.get();
                        instance = new AddressParamsMapper(application, inputText, bottomSheet);
                        break;
                    }
                    case 148: {
                        Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                        InputTextParamsMapper inputText = component.inputTextParamsMapperProvider.get();
                        instance = new NameParamsMapper(application, inputText);
                        break;
                    }
                    // Ids 149 and 150 pair a use case with a repository backed by the service.
                    case 149: {
                        BookPdfJsReaderRepository repository = component.bookPdfJsReaderRepositoryProvider.get();
                        instance = new PdfJsReaderUseCase(repository);
                        break;
                    }
                    case 150: {
                        YLService service = (YLService) component.serviceProvider.get();
                        instance = new BookPdfJsReaderRepository(service);
                        break;
                    }
                    case 151: {
                        YLService service = (YLService) component.serviceProvider.get();
                        instance = new ScrollMenuRemoteDataSource(service);
                        break;
                    }
                    // The scroll menu mapper needs only the checked Context.
                    case 152: {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        instance = new ScrollMenuDataMapper(context);
                        break;
                    }
                    // Reuses the barcode history repository (33), the same instance that boomerang
                    // settings (26) holds.
                    case 153: {
                        YLBarcodeReaderHistoryRepository repository = component.ylBarcodeReaderHistoryRepositoryProvider.get();
                        instance = new YLBarcodeReaderHistoryUseCase(repository);
                        break;
                    }
                    case 154: {
                        YLBookRepository repository = component.ylBookRepositoryProvider.get();
                        instance = new YLBookUseCase(repository);
                        break;
                    }
                    case 155: {
                        YLService service = (YLService) component.serviceProvider.get();
                        instance = new YLBookRepository(service);
                        break;
                    }
                    case 156: {
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        instance = new YLCouponManager(context);
                        break;
                    }
                    // The search repository pulls in the item mapper (158), which needs Resources
                    // and six shared appearance mappers, and the child query mapper (159).
                    case 157: {
                        YLService service = (YLService) component.serviceProvider.get();
                        SearchItemMapper searchItemMapper = component.searchItemMapperProvider.get();
                        ChildQueryParamsMapper childQueryParamsMapper = component.childQueryParamsMapperProvider.get();
                        instance = new YLValviLiaSearchRepository(service, searchItemMapper, childQueryParamsMapper);
                        break;
                    }
                    // Builds Resources through createResources, then reuses the shared leaf
                    // mappers that ids 111, 117 and 120 also hold.
                    case 158: {
                        Resources resources = AppComponent.createResources(component);
                        ContainerAppearanceMapper container = component.containerAppearanceMapperProvider.get();
                        IconImageAppearanceMapper icon = component.iconImageAppearanceMapperProvider.get();
                        PriceTextBoxAppearanceMapper priceTextBox = component.priceTextBoxAppearanceMapperProvider.get();
                        ListBorderAppearanceMapper listBorder = component.listBorderAppearanceMapperProvider.get();
                        RadioButtonAppearanceMapper radioButton = component.radioButtonAppearanceMapperProvider.get();
                        TextAppearanceMapper text = component.textAppearanceMapperProvider.get();
                        instance = new SearchItemMapper(resources, container, icon, priceTextBox, listBorder, radioButton, text);
                        break;
                    }
                    case 159:
                        instance = new ChildQueryParamsMapper();
                        break;
                    // Navigation settings come from the same tab bar repository (3) and
                    // application scope (0) that ids 20 and 49 use.
                    case 160: {
                        TabBarSettingsRepository repository = component.tabBarSettingsRepositoryProvider.get();
                        CoroutineScope coroutineScope = component.applicationCoroutineScope.get();
                        instance = new NavigationSettingsRepository(repository, coroutineScope);
                        break;
                    }
                    case 161: {
                        YLMusicRemoteDataSource remoteSource = component.musicRemoteDataSourceProvider.get();
                        YLMusicLocalDataSource localSource = component.ylMusicLocalDataSourceProvider.get();
                        instance = new YLMusicRepository(remoteSource, localSource);
                        break;
                    }
                    case 162: {
                        YLService service = (YLService) component.serviceProvider.get();
                        instance = new YLMusicRemoteDataSource(service);
                        break;
                    }
                    // The music local source runs on the io dispatcher (17), the same one the
                    // notification local source uses.
                    case 163: {
                        Object companion = YLMusicLocalDataSource.Companion;
                        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        CoroutineDispatcher ioDispatcher = component.ioDispatcherProvider.get();
                        instance = new YLMusicLocalDataSource(context, ioDispatcher);
                        break;
                    }
                    // Needs a BaseApplication from createCustomApplication plus the search history
                    // repository (30) that boomerang settings also holds.
                    case 164: {
                        BaseApplication application = AppComponent.createCustomApplication(component);
                        YLPrSearchRepository repository = component.ylPrSearchRepositoryProvider.get();
                        YLPrSearchHistoryRepository historyRepository = component.ylPrSearchHistoryRepositoryProvider.get();
                        instance = new YLPrSearchUseCase(application, repository, historyRepository);
                        break;
                    }
                    case 165: {
                        YLService service = (YLService) component.serviceProvider.get();
                        instance = new YLPrSearchRepository(service);
                        break;
                    }
                    // Reached by ids 166 to 199. For example, id 170 divides to 1 but has no case,
                    // so it throws AssertionError.
                    default:
                        throw new AssertionError(id);
                }
                // Unchecked cast: the instance's real type is whatever this case built, whatever T
                // is.
                return (T) instance;
            }
            Object instance;
            switch (id) {
                // Ids -99 to 99 arrive at this switch, since all of them divide to 0.
                case 0:
                    instance = CoroutineModule_ProvideApplicationCoroutineScopeFactory.provideApplicationCoroutineScope(component.coroutineModule);
                    break;
                // Passes this SwitchingProvider itself to WorkerFactory. The result is cached by
                // the SingleCheck wrapper on workerFactoryProvider.
                case 1:
                    instance = new WorkerFactory(this);
                    break;
                // Builds the ActivationManager from the tab bar (3) and launch info (6)
                // repositories, a new default manager, a Lazy over the OkHttp client and a new
                // BillingManager. It is reached only through the delegate set in the constructor.
                case 2: {
                    Object companion = ActivationManager.Companion;
                    Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                    TabBarSettingsRepository tabBarSettingsRepository = component.tabBarSettingsRepositoryProvider.get();
                    AppLaunchInfoRepository appLaunchInfoRepository = component.appLaunchInfoRepositoryProvider.get();
                    YLDefaultManager defaultManager = AppComponent.createDefaultManager(component);
                    // The OkHttp client is passed lazily through dagger.internal.DoubleCheck.lazy, because building the
                    // client (id 7) reads the activation delegate. An eager get() here would ask
                    // for the client while the ActivationManager it needs is itself being built.
                    dagger.Lazy okHttpClientLazy = dagger.internal.DoubleCheck.lazy(component.okHttpClientProvider);
                    // billingManager() is not cached, so this BillingManager is a separate
                    // instance from any the accessor returns.
                    BillingManager billingManager = component.billingManager();
                    instance = new ActivationManager(application, tabBarSettingsRepository, appLaunchInfoRepository, defaultManager,
                            okHttpClientLazy, billingManager);
                    break;
                }
                // Wrapping the uncached service provider in DoubleCheck.lazy means this repository
                // asks the network module once, on first use, and then keeps that service.
                case 3: {
                    dagger.Lazy serviceLazy = dagger.internal.DoubleCheck.lazy(component.serviceProvider);
                    CoroutineScope coroutineScope = component.applicationCoroutineScope.get();
                    CoroutineDispatcher defaultDispatcher = component.defaultDispatcherProvider.get();
                    instance = new TabBarSettingsRepository(serviceLazy, coroutineScope, defaultDispatcher);
                    break;
                }
                case 4:
                    // No wrapper caches this case, so every get() of serviceProvider ends here.
                    instance = NetworkModule_ServiceFactory.service(component.networkModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule));
                    break;
                case 5:
                    instance = CoroutineModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(component.coroutineModule);
                    break;
                // Launch info depends only on the tab bar repository; case 2 and billingManager()
                // both share it.
                case 6: {
                    TabBarSettingsRepository repository = component.tabBarSettingsRepositoryProvider.get();
                    instance = new AppLaunchInfoRepository(repository);
                    break;
                }
                // Resolves the ad id manager and the ActivationManager before calling the module
                // factory. If the delegate had not been set in the constructor, the get() on it
                // would throw IllegalStateException here.
                case 7: {
                    OkHttpClientModule module = component.okHttpClientModule;
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    instance = OkHttpClientModule_ProvideOkHttpClientFactory.provideOkHttpClient(module, context,
                            component.ylAdIdManagerProvider.get(), (ActivationManager) component.activationManagerLazy.get());
                    break;
                }
                case 8:
                    instance = new YLAdIDManager();
                    break;
                // DAOs 9, 29, 32, 35 and 38 each come from the room module with the one shared
                // configuration (10).
                case 9:
                    instance = RoomModule_ProvideYappliAnalyticsDataDaoFactory.provideYappliAnalyticsDataDao(component.roomModule,
                            component.roomDatabaseConfigurationProvider.get());
                    break;
                // Calls provideRoom on the application module with the checked Context. The result
                // is memoized, so the configuration is built once.
                case 10: {
                    ApplicationModule module = component.applicationModule;
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    instance = ApplicationModule_ProvideRoomFactory.provideRoom(module, context);
                    break;
                }
                case 11:
                    instance = ApplicationModule_ProvideYLAnalyticsServiceFactory.provideYLAnalyticsService(component.applicationModule,
                            dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule));
                    break;
                // Resolves the notification use case chain and then the messaging use case, so the
                // notifier depends, through id 18, on the ActivationManager.
                case 12: {
                    YLNotificationUseCase notificationUseCase = component.ylNotificationUseCaseProvider.get();
                    FirebaseCloudMessagingUseCase firebaseCloudMessagingUseCase = component.firebaseCloudMessagingUseCaseProvider.get();
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    instance = new YLNotifier(notificationUseCase, firebaseCloudMessagingUseCase, context);
                    break;
                }
                case 13: {
                    YLNotificationRepository repository = component.ylNotificationRepositoryProvider.get();
                    instance = new YLNotificationUseCase(repository);
                    break;
                }
                // The repository combines the remote source (15), the local source (16) and the
                // Application.
                case 14: {
                    YLNotificationRemoteDataSource remoteSource = component.ylNotificationRemoteDataSourceProvider.get();
                    YLNotificationLocalDataSource localSource = component.ylNotificationLocalDataSourceProvider.get();
                    Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                    instance = new YLNotificationRepository(remoteSource, localSource, application);
                    break;
                }
                case 15: {
                    YLService service = (YLService) component.serviceProvider.get();
                    instance = new YLNotificationRemoteDataSource(service);
                    break;
                }
                // The local source gets its own default manager and the shared io dispatcher (17).
                case 16: {
                    Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
                    YLDefaultManager defaultManager = AppComponent.createDefaultManager(component);
                    CoroutineDispatcher ioDispatcher = component.ioDispatcherProvider.get();
                    instance = new YLNotificationLocalDataSource(application, defaultManager, ioDispatcher);
                    break;
                }
                case 17:
                    instance = CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(component.coroutineModule);
                    break;
                // Builds the runtime checker from the runtime config module and the Context, then
                // takes the service, the Firebase wrapper (19) and the ActivationManager eagerly
                // through the delegate.
                case 18: {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    FirebaseCloudMessagingUseCase.RuntimeChecker runtimeChecker = RuntimeConfigModule_ProvideRuntimeCheckerFactory.provideRuntimeChecker(component.runtimeConfigModule,
                            context);
                    YLService service = (YLService) component.serviceProvider.get();
                    YLFirebase firebase = component.ylFirebaseProvider.get();
                    ActivationManager activationManager = (ActivationManager) component.activationManagerLazy.get();
                    instance = new FirebaseCloudMessagingUseCase(runtimeChecker, service, firebase, activationManager);
                    break;
                }
                case 19:
                    instance = new YLFirebase();
                    break;
                // The design settings repository shares the tab bar repository and the application
                // scope.
                case 20: {
                    TabBarSettingsRepository repository = component.tabBarSettingsRepositoryProvider.get();
                    CoroutineScope coroutineScope = component.applicationCoroutineScope.get();
                    instance = new ApplicationDesignSettingsRepository(repository, coroutineScope);
                    break;
                }
                case 21: {
                    ApplicationDesignSettingsRepository repository = component.applicationDesignSettingsRepositoryProvider.get();
                    instance = new GetApplicationDesignSettingsUseCase(repository);
                    break;
                }
                // All review wiring happens in createReviewUseCase; this case only wraps its
                // result.
                case 22: {
                    ReviewUseCase reviewUseCase = AppComponent.createReviewUseCase(component);
                    instance = new ReviewDialogManager(reviewUseCase);
                    break;
                }
                case 23: {
                    Object companion = ReviewDataStoreDataSource.Companion;
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    instance = new ReviewDataStoreDataSource(context);
                    break;
                }
                // Gson comes new from the module each time, while the analytics DAO (9) is shared.
                case 24: {
                    Object companion = YappliDataHubProxy.Companion;
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    Gson gson = ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule);
                    YappliAnalyticsDataDao dao = component.yappliAnalyticsDataDaoProvider.get();
                    instance = new YappliDataHubProxy(context, gson, dao);
                    break;
                }
                // The image loader needs the client eagerly, so its first build may also build the
                // ActivationManager through case 7.
                case 25: {
                    ApplicationModule module = component.applicationModule;
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    instance = ApplicationModule_ProvideCoilImageLoaderFactory.provideCoilImageLoader(module, context,
                            component.okHttpClientProvider.get());
                    break;
                }
                // Opens four history chains and builds a web form repository. The web form
                // repository is not memoized itself, but this case runs once because id 26 is
                // memoized.
                case 26: {
                    YLValviLiaFreeWordSearchRepository valviLiaRepository = component.valviLiaFreeWordSearchRepositoryProvider.get();
                    YLPrSearchHistoryRepository prSearchHistoryRepository = component.ylPrSearchHistoryRepositoryProvider.get();
                    YLBarcodeReaderHistoryRepository barcodeRepository = component.ylBarcodeReaderHistoryRepositoryProvider.get();
                    SearchBarHistoryRepository searchBarRepository = component.searchBarHistoryRepositoryProvider.get();
                    WebFormAutoCompleteRepository webFormRepository = AppComponent.createWebFormAutoCompleteRepository(component);
                    instance = new YLBoomerangAppSettings(valviLiaRepository, prSearchHistoryRepository, barcodeRepository,
                            searchBarRepository, webFormRepository);
                    break;
                }
                case 27: {
                    Object companion = YLValviLiaFreeWordSearchRepository.Companion;
                    ValviLiaFreeWordSearchLocalDataSource source = component.valviLiaFreeWordSearchLocalDataSourceProvider.get();
                    instance = new YLValviLiaFreeWordSearchRepository(source);
                    break;
                }
                case 28: {
                    ValviLiaSearchHistoryDao dao = component.valviLiaSearchHistoryDaoProvider.get();
                    instance = new ValviLiaFreeWordSearchLocalDataSource(dao);
                    break;
                }
                case 29:
                    instance = RoomModule_ProvideValviLiaSearchHistoryDaoFactory.provideValviLiaSearchHistoryDao(component.roomModule,
                            component.roomDatabaseConfigurationProvider.get());
                    break;
                case 30: {
                    YLPrSearchHistoryLocalDataSource source = component.ylPrSearchHistoryLocalDataSourceProvider.get();
                    instance = new YLPrSearchHistoryRepository(source);
                    break;
                }
                case 31: {
                    NewsSearchHistoryDao dao = component.newsSearchHistoryDaoProvider.get();
                    instance = new YLPrSearchHistoryLocalDataSource(dao);
                    break;
                }
                case 32:
                    instance = RoomModule_ProvideNewsSearchHistoryDaoFactory.provideNewsSearchHistoryDao(component.roomModule,
                            component.roomDatabaseConfigurationProvider.get());
                    break;
                case 33: {
                    YLBarcodeReaderHistoryLocalDataSource source = component.ylBarcodeReaderHistoryLocalDataSourceProvider.get();
                    instance = new YLBarcodeReaderHistoryRepository(source);
                    break;
                }
                case 34: {
                    BarcodeReaderHistoryDao dao = component.barcodeReaderHistoryDaoProvider.get();
                    instance = new YLBarcodeReaderHistoryLocalDataSource(dao);
                    break;
                }
                case 35:
                    instance = RoomModule_ProvideBarcodeReaderHistoryDaoFactory.provideBarcodeReaderHistoryDao(component.roomModule,
                            component.roomDatabaseConfigurationProvider.get());
                    break;
                case 36: {
                    SearchBarHistoryLocalDataSource source = component.searchBarHistoryLocalDataSourceProvider.get();
                    instance = new SearchBarHistoryRepository(source);
                    break;
                }
                case 37: {
                    SearchBarHistoryDao dao = component.searchBarHistoryDaoProvider.get();
                    instance = new SearchBarHistoryLocalDataSource(dao);
                    break;
                }
                case 38:
                    instance = RoomModule_ProvideSearchBarHistoryDaoFactory.provideSearchBarHistoryDao(component.roomModule,
                            component.roomDatabaseConfigurationProvider.get());
                    break;
                // The data store source needs the serializer (40) first.
                case 39: {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    WebFormAutoCompleteSerializer serializer = component.webFormAutoCompleteSerializerProvider.get();
                    instance = new WebFormAutoCompleteDataStoreDataSource(context, serializer);
                    break;
                }
                case 40: {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    instance = new WebFormAutoCompleteSerializer(context);
                    break;
                }
                case 41:
                    instance = new AnywhereActivityResultLauncher();
                    break;
                case 42: {
                    YLDefaultManager defaultManager = AppComponent.createDefaultManager(component);
                    instance = new NewRelicSupport(defaultManager);
                    break;
                }
                case 43: {
                    YLFavoriteRemoteDataSource source = component.ylFavoriteRemoteDataSourceProvider.get();
                    instance = new YLFavoriteRepository(source);
                    break;
                }
                case 44: {
                    YLService service = (YLService) component.serviceProvider.get();
                    Gson gson = ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule);
                    instance = new YLFavoriteRemoteDataSource(service, gson);
                    break;
                }
                // Needs Resources and a default manager, both created new for this build.
                case 45: {
                    Resources resources = AppComponent.createResources(component);
                    YLDefaultManager defaultManager = AppComponent.createDefaultManager(component);
                    instance = new FirebaseAnalyticsProxy(resources, defaultManager);
                    break;
                }
                case 46: {
                    Gson gson = ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule);
                    instance = new Router(gson);
                    break;
                }
                case 47:
                    instance = new BillingClientSecurity();
                    break;
                // The allow-list repository (49) comes from the tab bar repository and the
                // application scope.
                case 48: {
                    DeeplinkAllowListRepository repository = component.deeplinkAllowListRepositoryProvider.get();
                    instance = new AllowDeeplinkUseCase(repository);
                    break;
                }
                case 49: {
                    TabBarSettingsRepository repository = component.tabBarSettingsRepositoryProvider.get();
                    CoroutineScope coroutineScope = component.applicationCoroutineScope.get();
                    instance = new DeeplinkAllowListRepository(repository, coroutineScope);
                    break;
                }
                // PermissionRepository is built here and handed straight to the use case, so
                // nothing else in this component shares it.
                case 50: {
                    BaseApplication application = AppComponent.createCustomApplication(component);
                    YLDefaultManager defaultManager = AppComponent.createDefaultManager(component);
                    PermissionDataStoreDataSource source = component.permissionDataStoreDataSourceProvider.get();
                    PermissionRepository permissionRepository = new PermissionRepository(source);
                    WelcomeSettingsRepository welcomeSettingsRepository = component.welcomeSettingsRepositoryProvider.get();
                    instance = new WelcomeUseCase(application, defaultManager, permissionRepository, welcomeSettingsRepository);
                    break;
                }
                case 51: {
                    Object companion = PermissionDataStoreDataSource.Companion;
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    instance = new PermissionDataStoreDataSource(context);
                    break;
                }
                case 52: {
                    TabBarSettingsRepository repository = component.tabBarSettingsRepositoryProvider.get();
                    instance = new WelcomeSettingsRepository(repository);
                    break;
                }
                // The auth repository takes the service directly as well as through its remote
                // source (54), and each read calls the network module again.
                case 53: {
                    YLAuthRemoteDataSource source = component.ylAuthRemoteDataSourceProvider.get();
                    AuthJSONMapper mapper = component.authJSONMapperProvider.get();
                    YLService service = (YLService) component.serviceProvider.get();
                    instance = new YLAuthRepository(source, mapper, service);
                    break;
                }
                case 54: {
                    Object companion = YLAuthRemoteDataSource.Companion;
                    YLService service = (YLService) component.serviceProvider.get();
                    instance = new YLAuthRemoteDataSource(service);
                    break;
                }
                case 55: {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    instance = new AuthJSONMapper(context);
                    break;
                }
                case 56: {
                    AtomPageRepository repository = component.atomPageRepositoryProvider.get();
                    instance = new FetchPageUseCase(repository);
                    break;
                }
                // The repository's first build resolves the whole atom data mapping tree: the
                // layout mapper (60), the block mapper (61) and every block mapper beneath them.
                case 57: {
                    AtomLayoutRemoteDataSource layoutSource = component.atomLayoutRemoteDataSourceProvider.get();
                    AtomPropertyRemoteDataSource propertySource = component.atomPropertyRemoteDataSourceProvider.get();
                    LayoutMapper layoutMapper = component.layoutMapperProvider.get();
                    instance = new AtomPageRepository(layoutSource, propertySource, layoutMapper);
                    break;
                }
                case 58: {
                    YLService service = (YLService) component.serviceProvider.get();
                    instance = new AtomLayoutRemoteDataSource(service);
                    break;
                }
                case 59: {
                    YLService service = (YLService) component.serviceProvider.get();
                    instance = new AtomPropertyRemoteDataSource(service);
                    break;
                }
                // Gets a new appearance tree from layoutAppearanceMapper, not one shared with the
                // block mappers.
                case 60: {
                    LayoutAppearanceMapper appearanceMapper = AppComponent.layoutAppearanceMapper(component);
                    BlockMapper blockMapper = component.blockMapperProvider.get();
                    instance = new LayoutMapper(appearanceMapper, blockMapper);
                    break;
                }
                // Collects the eight block mappers; three of them share the item mapper (63).
                case 61: {
                    GridBlockMapper grid = component.gridBlockMapperProvider.get();
                    HorizontalScrollBlockMapper horizontalScroll = component.horizontalScrollBlockMapperProvider.get();
                    CarouselBlockMapper carousel = component.carouselBlockMapperProvider.get();
                    TitleBlockMapper title = component.titleBlockMapperProvider.get();
                    TitleButtonBlockMapper titleButton = component.titleButtonBlockMapperProvider.get();
                    ButtonBlockMapper button = component.buttonBlockMapperProvider.get();
                    PointCardBlockMapper pointCard = component.pointCardBlockMapperProvider.get();
                    VideoBlockMapper video = component.videoBlockMapperProvider.get();
                    instance = new BlockMapper(grid, horizontalScroll, carousel, title, titleButton, button, pointCard, video);
                    break;
                }
                case 62: {
                    LayoutAppearanceMapper appearanceMapper = AppComponent.layoutAppearanceMapper(component);
                    ItemMapper itemMapper = component.itemMapperProvider.get();
                    instance = new GridBlockMapper(appearanceMapper, itemMapper);
                    break;
                }
                // Ids 63, 68, 69 and 70 each create their own ActionMapper. The item mapper also
                // takes the atom data source (64), which the point card mapper (70) shares.
                case 63: {
                    LayoutAppearanceMapper appearanceMapper = AppComponent.layoutAppearanceMapper(component);
                    ActionMapper actionMapper = new ActionMapper();
                    AtomDataRemoteDataSource source = component.atomDataRemoteDataSourceProvider.get();
                    instance = new ItemMapper(appearanceMapper, actionMapper, source);
                    break;
                }
                case 64: {
                    YLService service = (YLService) component.serviceProvider.get();
                    instance = new AtomDataRemoteDataSource(service);
                    break;
                }
                case 65: {
                    LayoutAppearanceMapper appearanceMapper = AppComponent.layoutAppearanceMapper(component);
                    ItemMapper itemMapper = component.itemMapperProvider.get();
                    instance = new HorizontalScrollBlockMapper(appearanceMapper, itemMapper);
                    break;
                }
                case 66: {
                    LayoutAppearanceMapper appearanceMapper = AppComponent.layoutAppearanceMapper(component);
                    ItemMapper itemMapper = component.itemMapperProvider.get();
                    instance = new CarouselBlockMapper(appearanceMapper, itemMapper);
                    break;
                }
                case 67: {
                    LayoutAppearanceMapper appearanceMapper = AppComponent.layoutAppearanceMapper(component);
                    instance = new TitleBlockMapper(appearanceMapper);
                    break;
                }
                case 68: {
                    LayoutAppearanceMapper appearanceMapper = AppComponent.layoutAppearanceMapper(component);
                    ActionMapper actionMapper = new ActionMapper();
                    instance = new TitleButtonBlockMapper(appearanceMapper, actionMapper);
                    break;
                }
                case 69: {
                    LayoutAppearanceMapper appearanceMapper = AppComponent.layoutAppearanceMapper(component);
                    ActionMapper actionMapper = new ActionMapper();
                    instance = new ButtonBlockMapper(appearanceMapper, actionMapper);
                    break;
                }
                // The point card mapper combines Gson and the cookie manager from the application
                // module with an appearance tree, an action mapper and the shared data source
                // (64).
                case 70: {
                    Gson gson = ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule);
                    CookieManager cookieManager = ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(component.applicationModule);
                    LayoutAppearanceMapper appearanceMapper = AppComponent.layoutAppearanceMapper(component);
                    ActionMapper actionMapper = new ActionMapper();
                    AtomDataRemoteDataSource source = component.atomDataRemoteDataSourceProvider.get();
                    instance = new PointCardBlockMapper(gson, cookieManager, appearanceMapper, actionMapper, source);
                    break;
                }
                case 71: {
                    LayoutAppearanceMapper appearanceMapper = AppComponent.layoutAppearanceMapper(component);
                    instance = new VideoBlockMapper(appearanceMapper);
                    break;
                }
                // The map built here contains the delegate for this very id. Because map values
                // are providers, building the map causes no recursion, and by the time a mapper
                // looks up BasicPage the delegate points at this memoized result.
                case 72: {
                    ImmutableMap blueprintMap = AppComponent.pageBlueprintMap(component);
                    instance = new BasicPageBlueprintMapper(blueprintMap);
                    break;
                }
                // Space and group mappers 73 to 75 each build their own map over the same provider
                // fields.
                case 73: {
                    ImmutableMap blueprintMap = AppComponent.pageBlueprintMap(component);
                    instance = new MainSpaceMapper(blueprintMap);
                    break;
                }
                case 74: {
                    ImmutableMap blueprintMap = AppComponent.pageBlueprintMap(component);
                    instance = new WrapGroupMapper(blueprintMap);
                    break;
                }
                case 75: {
                    ImmutableMap blueprintMap = AppComponent.pageBlueprintMap(component);
                    instance = new VerticalGroupMapper(blueprintMap);
                    break;
                }
                // Unknown blocks are mapped with Resources only.
                case 76: {
                    Resources resources = AppComponent.createResources(component);
                    instance = new UnknownBlockMapper(resources);
                    break;
                }
                // Presentation block mappers 77 to 79 take no arguments. They are the page map
                // values for TitleBlock, TitleButtonBlock and ButtonBlock.
                case 77:
                    instance = new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleBlockMapper();
                    break;
                case 78:
                    instance = new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper();
                    break;
                case 79:
                    instance = new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper();
                    break;
                // The grid presentation mapper gets a new item map and new Resources on its single
                // build.
                case 80: {
                    ImmutableMap blueprintMap = AppComponent.itemBlueprintMap(component);
                    Resources resources = AppComponent.createResources(component);
                    instance = new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.GridBlockMapper(blueprintMap,
                            resources);
                    break;
                }
                // The only item mapper that needs Resources; the rest, 82 to 95, take no
                // arguments.
                case 81: {
                    Resources resources = AppComponent.createResources(component);
                    instance = new UnknownItemMapper(resources);
                    break;
                }
                case 82:
                    instance = new HorizontalAItemMapper();
                    break;
                case 83:
                    instance = new HorizontalBItemMapper();
                    break;
                case 84:
                    instance = new HorizontalCItemMapper();
                    break;
                case 85:
                    instance = new VerticalAItemMapper();
                    break;
                case 86:
                    instance = new VerticalBItemMapper();
                    break;
                case 87:
                    instance = new VerticalCItemMapper();
                    break;
                case 88:
                    instance = new VerticalDItemMapper();
                    break;
                case 89:
                    instance = new VerticalEItemMapper();
                    break;
                case 90:
                    instance = new ImageAItemMapper();
                    break;
                case 91:
                    instance = new TextAItemMapper();
                    break;
                case 92:
                    instance = new VideoAItemMapper();
                    break;
                case 93:
                    instance = new CardAItemMapper();
                    break;
                case 94:
                    instance = new CardBItemMapper();
                    break;
                case 95:
                    instance = new CardCItemMapper();
                    break;
                // The horizontal scroll and carousel presentation mappers follow the grid pattern:
                // each gets its own item map and its own Resources.
                case 96: {
                    ImmutableMap blueprintMap = AppComponent.itemBlueprintMap(component);
                    Resources resources = AppComponent.createResources(component);
                    instance = new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HorizontalScrollBlockMapper(blueprintMap,
                            resources);
                    break;
                }
                case 97: {
                    ImmutableMap blueprintMap = AppComponent.itemBlueprintMap(component);
                    Resources resources = AppComponent.createResources(component);
                    instance = new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.CarouselBlockMapper(blueprintMap,
                            resources);
                    break;
                }
                // The point card presentation mapper needs only Resources, not the item map.
                case 98: {
                    Resources resources = AppComponent.createResources(component);
                    instance = new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.PointCardBlockMapper(resources);
                    break;
                }
                // Id 99 is the last id handled by this switch.
                case 99:
                    instance = new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.VideoBlockMapper();
                    break;
                // Reached only by ids -99 to -1, since they divide to 0 and every id from 0 to 99
                // has a case.
                default:
                    throw new AssertionError(id);
            }
            return (T) instance;
        }
    }
}
