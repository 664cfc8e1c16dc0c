/*
 * Supplies Hilt's view model lookup for one view model component: a map from view model class
 * names to providers that build each view model on demand. The constructor gives every provider
 * the same AppComponent, the activity-retained component, this component and an integer id.
 * getHiltViewModelMap publishes those providers under string keys. A later get() on a provider
 * switches on its id to construct the matching view model with its dependencies. Nothing is
 * created until get() is called, and each call constructs a new view model rather than returning a
 * stored one.
 */
package app.di;

import android.content.Context;

import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.core.data.api.MemberIdSyncRemoteDataSource;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel;
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideTangerineFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;
import li.yapp.sdk.features.coupon.data.YLCouponDetailRemoteDataSource;
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;
import li.yapp.sdk.features.coupon.data.YLCouponRemoteDataSource;
import li.yapp.sdk.features.coupon.data.YLCouponRepository;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel;
import li.yapp.sdk.features.form2.data.Form2Repository;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel;
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel;
import li.yapp.sdk.features.legal.data.LegalRepository;
import li.yapp.sdk.features.legal.presentation.LegalViewModel;
import li.yapp.sdk.features.music.domain.usecase.YLMusicUseCase;
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel;
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel;
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository;
import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase;
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel;
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource;
import li.yapp.sdk.features.shop.data.YLShopRepository;
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;

import com.google.common.collect.ImmutableMap;

/**
 * Holds one provider field per view model; the fields only carry the pairing of id and type set in
 * the constructor, and all construction work lives in SwitchingProvider.get().
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * This is the same AppComponent instance handed to every SwitchingProvider, so cases that
     * reach it through viewModelComponentImpl.singletonComponent read the same object as those
     * using the provider's own field.
     */
    public final AppComponent singletonComponent;
    /**
     * These fields are not final, and getHiltViewModelMap reads them at each call, so the map
     * reflects their current values; each field's type argument must agree with the case its id
     * selects in get().
     */
    public SwitchingProvider<BookReaderViewModel> bookReaderViewModelProvider;
    public SwitchingProvider<FavoriteViewModel> favoriteViewModelProvider;
    public SwitchingProvider<Form2ViewModel> form2ViewModelProvider;
    public SwitchingProvider<LegalViewModel> legalViewModelProvider;
    public SwitchingProvider<PdfJsReaderViewModel> pdfJsReaderViewModelProvider;
    public SwitchingProvider<ScrollMenuFragmentViewModel> scrollMenuFragmentViewModelProvider;
    public SwitchingProvider<WelcomeActivityViewModel> welcomeActivityViewModelProvider;
    public SwitchingProvider<WelcomeWebViewModel> welcomeWebViewModelProvider;
    public SwitchingProvider<YLAuthViewModel> yLAuthViewModelProvider;
    public SwitchingProvider<YLBarcodeReaderHistoryViewModel> yLBarcodeReaderHistoryViewModelProvider;
    public SwitchingProvider<YLBarcodeReaderViewModel> yLBarcodeReaderViewModelProvider;
    public SwitchingProvider<YLBookViewModel> yLBookViewModelProvider;
    public SwitchingProvider<YLCouponDetailViewModel> yLCouponDetailViewModelProvider;
    public SwitchingProvider<YLCouponViewModel> yLCouponViewModelProvider;
    public SwitchingProvider<YLValviLiaFreeWordSearchViewModel> yLValviLiaFreeWordSearchViewModelProvider;
    public SwitchingProvider<YLValviLiaSearchViewModel> yLValviLiaSearchViewModelProvider;
    public SwitchingProvider<YLMainViewModel> yLMainViewModelProvider;
    public SwitchingProvider<YLMoreViewModel> yLMoreViewModelProvider;
    public SwitchingProvider<YLMusicViewModel> yLMusicViewModelProvider;
    public SwitchingProvider<YLNotificationViewModel> yLNotificationViewModelProvider;
    public SwitchingProvider<YLPrSearchViewModel> yLPrSearchViewModelProvider;
    public SwitchingProvider<YLShopViewModel> yLShopViewModelProvider;

    /**
     * activityRetainedComponent is not stored here, only passed on to the providers; in get() it
     * is read only by the YLMainViewModel case.
     */
    public ViewModelComponentImpl(AppComponent singletonComponent, RetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        // The ids 0 through 21 select the cases in SwitchingProvider.get(): id 0 reaches case 0
        // and builds a BookReaderViewModel, matching this field's type. Adding a view model takes
        // a new field, an unused id here, a matching case and a map entry.
        this.bookReaderViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 0);
        this.favoriteViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 1);
        this.form2ViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 2);
        this.legalViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 3);
        this.pdfJsReaderViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 4);
        this.scrollMenuFragmentViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 5);
        this.welcomeActivityViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 6);
        this.welcomeWebViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 7);
        this.yLAuthViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 8);
        this.yLBarcodeReaderHistoryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 9);
        this.yLBarcodeReaderViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 10);
        this.yLBookViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 11);
        this.yLCouponDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 12);
        this.yLCouponViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 13);
        this.yLValviLiaFreeWordSearchViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 14);
        this.yLValviLiaSearchViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 15);
        this.yLMainViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 16);
        this.yLMoreViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 17);
        this.yLMusicViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 18);
        this.yLNotificationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 19);
        this.yLPrSearchViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 20);
        this.yLShopViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, this, 21);
    }

    /**
     * Builds a new map on every call, but the provider objects in it are the ones created once in
     * the constructor.
     */
    @Override
    public final java.util.Map getHiltViewModelMap() {
        // 22 is only a sizing hint equal to the provider count; the builder accepts more or fewer
        // entries, but Guava's build() throws IllegalArgumentException on a repeated key.
        ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(22);
        // Keys are fully qualified class names as strings and values are providers, not instances,
        // so building the map constructs no view model.
        mapBuilder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel", bookReaderViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel", favoriteViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel", form2ViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.legal.presentation.LegalViewModel", legalViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel", pdfJsReaderViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel", scrollMenuFragmentViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel", welcomeActivityViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel", welcomeWebViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel", yLAuthViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel", yLBarcodeReaderHistoryViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel", yLBarcodeReaderViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel", yLBookViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel", yLCouponDetailViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel", yLCouponViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel", yLValviLiaFreeWordSearchViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel", yLValviLiaSearchViewModelProvider);
        mapBuilder.put("li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel", yLMainViewModelProvider);
        mapBuilder.put("li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel", yLMoreViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel", yLMusicViewModelProvider);
        // This key repeats the package spelling of the imported YLNotificationViewModel exactly; a
        // key that differs from the class's real name would not be found by a lookup for that
        // class.
        mapBuilder.put("li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel", yLNotificationViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel", yLPrSearchViewModelProvider);
        mapBuilder.put("li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel", yLShopViewModelProvider);
        // LazyClassKeyMap wraps the string-keyed map so it can be queried by view model class,
        // matching each class's name against these strings.
        return dagger.internal.LazyClassKeyMap.of(mapBuilder.build());
    }

    // Creates the view model selected by id.
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        /**
         * These three references are shared by every provider of this component and are read
         * inside get() when the view model is built, not when the provider is created.
         */
        public final AppComponent singletonComponent;
        public final RetainedComponentImpl activityRetainedComponent;
        public final ViewModelComponentImpl viewModelComponentImpl;
        /**
         * Selects the branch of get(); a value outside 0 to 21 is accepted here and fails only
         * when get() runs.
         */
        public final int id;

        public SwitchingProvider(AppComponent singletonComponent, RetainedComponentImpl activityRetainedComponent,
                                 ViewModelComponentImpl viewModelComponentImpl, int id) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.viewModelComponentImpl = viewModelComponentImpl;
            this.id = id;
        }

        /**
         * The cast is unchecked: because of erasure, a provider whose type argument disagrees with
         * its id returns the wrong object without error here, and the ClassCastException appears
         * only where the caller uses the result.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Every case calls new on its view model, so each get() returns a fresh instance and
            // repeated calls never share one.
            switch (id) {
                case 0: // BookReaderViewModel
                // The Application comes from appContextModule through Hilt's factory, as in most
                // cases; the use case comes from an AppComponent provider, so its lifetime follows
                // that provider.
                return (T) new BookReaderViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), singletonComponent.bookReaderUseCaseProvider.get());

                case 1: // FavoriteViewModel
                // Needs no Application, unlike most cases; the design-settings use case taken here
                // also goes to cases 13, 16 and 19.
                return (T) new FavoriteViewModel(singletonComponent.applicationDesignSettingsUseCaseProvider.get(), singletonComponent.favoriteUseCaseProvider.get());

                case 2: // Form2ViewModel
                // Validators, location repository and cookie manager come from the component,
                // while Form2Repository is built here with new, so each Form2ViewModel gets its
                // own repository over the component's service() and mapper.
                // createWebFormAutoCompleteRepository and createDefaultManager are static helpers
                // that take the component as their argument.
                return (T) new Form2ViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), singletonComponent.inputTextComponentValidatorProvider.get(), singletonComponent.inputSelectComponentValidatorProvider.get(), singletonComponent.inputDateComponentValidatorProvider.get(), new Form2Repository(viewModelComponentImpl.singletonComponent.service(), viewModelComponentImpl.singletonComponent.fromLayoutInfoMapperProvider.get()), AppComponent.createWebFormAutoCompleteRepository(singletonComponent), singletonComponent.locationRepositoryProvider.get(), AppComponent.createDefaultManager(singletonComponent), ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(singletonComponent.applicationModule));

                case 3: // LegalViewModel
                // The whole chain of LegalRepository and LegalUseCase is built new for this view
                // model; only service() comes from the component.
                return (T) new LegalViewModel(new li.yapp.sdk.features.legal.domain.usecase.LegalUseCase(new LegalRepository(viewModelComponentImpl.singletonComponent.service())));

                case 4: // PdfJsReaderViewModel
                return (T) new PdfJsReaderViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), singletonComponent.pdfJsReaderUseCaseProvider.get());

                case 5: // ScrollMenuFragmentViewModel
                // The repository and use case are built here, but the remote data source and
                // mapper come from component providers, so only the two outer layers belong to
                // this view model alone.
                return (T) new ScrollMenuFragmentViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), new GetScrollMenuDataUseCase(new ScrollMenuDataRepository(viewModelComponentImpl.singletonComponent.scrollMenuRemoteDataSourceProvider.get(), viewModelComponentImpl.singletonComponent.scrollMenuDataMapperProvider.get())));

                // Braces scope the locals to this case. The use case and repository are fetched
                // first, then the Context. checkNotNullFromProvides throws a NullPointerException
                // if the context factory returned null, after the other two were already obtained.
                // This is the only case that takes a plain Context instead of the Application.
                case 6: { // WelcomeActivityViewModel
                    WelcomeUseCase welcomeUseCase = singletonComponent.welcomeUseCaseProvider.get();
                    TabBarSettingsRepository tabBarSettingsRepository = singletonComponent.tabBarSettingsRepositoryProvider.get();
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule);
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return (T) new WelcomeActivityViewModel(welcomeUseCase, tabBarSettingsRepository, context);
                }

                case 7: // WelcomeWebViewModel
                // Shares welcomeUseCaseProvider with case 6; the Tangerine value comes from
                // calling ApplicationModule's factory directly, not from a component provider.
                return (T) new WelcomeWebViewModel(singletonComponent.welcomeUseCaseProvider.get(), ApplicationModule_ProvideTangerineFactory.provideTangerine(singletonComponent.applicationModule), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule));

                case 8: // YLAuthViewModel
                // The same tabBarSettingsRepositoryProvider is also read by cases 6 and 16.
                return (T) new YLAuthViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), singletonComponent.ylAuthRepositoryProvider.get(), singletonComponent.tabBarSettingsRepositoryProvider.get());

                case 9: // YLBarcodeReaderHistoryViewModel
                return (T) new YLBarcodeReaderHistoryViewModel(singletonComponent.ylBarcodeReaderHistoryUseCaseProvider.get());

                case 10: // YLBarcodeReaderViewModel
                // Takes only the Application, with no repository or use case.
                return (T) new YLBarcodeReaderViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule));

                case 11: // YLBookViewModel
                return (T) new YLBookViewModel(singletonComponent.ylBookUseCaseProvider.get());

                case 12: // YLCouponDetailViewModel
                // The Application is fetched twice from the same appContextModule, once for the
                // view model and once for YLCouponDetailUseCase. The use case, repository and
                // remote data source are new per view model, while the coupon manager and
                // service() come from the component; createReviewUseCase is a static helper on
                // AppComponent.
                return (T) new YLCouponDetailViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), new YLCouponDetailUseCase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.singletonComponent.appContextModule), new YLCouponDetailRepository(new YLCouponDetailRemoteDataSource(viewModelComponentImpl.singletonComponent.service()), viewModelComponentImpl.singletonComponent.ylCouponManagerProvider.get())), singletonComponent.favoriteUseCaseProvider.get(), AppComponent.createReviewUseCase(singletonComponent));

                case 13: // YLCouponViewModel
                // Same layering as case 12 with the coupon list classes, but the last argument is
                // the design-settings use case instead of a review use case.
                return (T) new YLCouponViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), new YLCouponUseCase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponentImpl.singletonComponent.appContextModule), new YLCouponRepository(new YLCouponRemoteDataSource(viewModelComponentImpl.singletonComponent.service()), viewModelComponentImpl.singletonComponent.ylCouponManagerProvider.get())), singletonComponent.favoriteUseCaseProvider.get(), singletonComponent.applicationDesignSettingsUseCaseProvider.get());

                case 14: // YLValviLiaFreeWordSearchViewModel
                // This is the only case that passes Resources, obtained through the static
                // createResources helper, rather than an Application or Context.
                return (T) new YLValviLiaFreeWordSearchViewModel(AppComponent.createResources(singletonComponent), singletonComponent.valviLiaFreeWordSearchRepositoryProvider.get());

                case 15: // YLValviLiaSearchViewModel
                return (T) new YLValviLiaSearchViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), singletonComponent.ylValviLiaSearchRepositoryProvider.get());

                case 16: // YLMainViewModel
                // This is the only case that reads activityRetainedComponent: its main use case
                // comes from that component's provider rather than from AppComponent.
                // MemberIdSyncRepository and its remote data source are built new for each view
                // model.
                return (T) new YLMainViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), activityRetainedComponent.mainUseCaseProvider.get(), singletonComponent.tabBarSettingsRepositoryProvider.get(), new li.yapp.sdk.core.data.MemberIdSyncRepository(new MemberIdSyncRemoteDataSource(viewModelComponentImpl.singletonComponent.service()), AppComponent.createDefaultManager(viewModelComponentImpl.singletonComponent)), singletonComponent.applicationDesignSettingsUseCaseProvider.get(), singletonComponent.navigationSettingsRepositoryProvider.get());

                case 17: // YLMoreViewModel
                // Uses createCustomApplication instead of Hilt's Application factory; cases 18, 20
                // and 21 also call it, for their view model or use case.
                return (T) new YLMoreViewModel(AppComponent.createCustomApplication(singletonComponent), singletonComponent.navigationSettingsRepositoryProvider.get());

                case 18: // YLMusicViewModel
                // The view model gets the Application from Hilt's factory, while YLMusicUseCase
                // gets its value from createCustomApplication, so the two come from different
                // sources.
                return (T) new YLMusicViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), new YLMusicUseCase(AppComponent.createCustomApplication(viewModelComponentImpl.singletonComponent), viewModelComponentImpl.singletonComponent.ylMusicRepositoryProvider.get()));

                case 19: // YLNotificationViewModel
                // The main dispatcher comes from calling CoroutineModule's factory directly, while
                // the default dispatcher comes through a component provider.
                return (T) new YLNotificationViewModel(singletonComponent.ylNotificationUseCaseProvider.get(), singletonComponent.applicationDesignSettingsUseCaseProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(singletonComponent.coroutineModule), singletonComponent.defaultDispatcherProvider.get());

                case 20: // YLPrSearchViewModel
                // Like case 17, this pairs createCustomApplication with a use case from an
                // AppComponent provider.
                return (T) new YLPrSearchViewModel(AppComponent.createCustomApplication(singletonComponent), singletonComponent.prSearchUseCaseProvider.get());

                case 21: // YLShopViewModel
                // YLShopUseCase, YLShopRepository and YLShopRemoteDataSource are built new for
                // this view model over service(); the favorite use case is its only dependency
                // that comes from a component provider.
                return (T) new YLShopViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), new YLShopUseCase(AppComponent.createCustomApplication(viewModelComponentImpl.singletonComponent), new YLShopRepository(new YLShopRemoteDataSource(viewModelComponentImpl.singletonComponent.service()))), singletonComponent.favoriteUseCaseProvider.get());

                // Reached only when id lies outside 0 to 21; the AssertionError carries that id as
                // its message and is thrown on get(), not when the provider was built.
                default: throw new AssertionError(id);
            }
        }
    }
}
