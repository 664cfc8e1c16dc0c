/*
 * Wires dependencies into the fragments and dialogs of one fragment instance. Each instance is
 * bound to a single Fragment together with the app-wide and activity-wide components, and each
 * inject method hands one fragment type the members it declares. Every object this class builds
 * comes from SwitchingProvider, one provider class whose get() switches on an integer id. The
 * constructor therefore only creates id-tagged providers, and nothing is built until a provider is
 * asked. Some providers are wrapped in Dagger's SingleCheck or DoubleCheck memoizers so their
 * first result is reused for the life of this component; the rest build a fresh object on every
 * get(). Atom screens and several of their builders receive a class-keyed map of view-builder
 * providers from buildViewBuilders(), while app-level objects come from AppComponent providers,
 * module methods and static factory methods.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.core.domain.entity.ReviewTrigger;
import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher;
import li.yapp.sdk.core.presentation.view.YLMoreFragment;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment_MembersInjector;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog_MembersInjector;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog_MembersInjector;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;
import li.yapp.sdk.di.ApplicationModule_ProvideAnalyticsManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.FragmentModule;
import li.yapp.sdk.di.FragmentModule_PermissionManagerFactory;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment;
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRemoteDataSource;
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRepository;
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment_MembersInjector;
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel;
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
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage;
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ProgressViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_MembersInjector;
import li.yapp.sdk.features.atom.presentation.view.builder.ErrorViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ProgressViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.ButtonBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.CarouselBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.HorizontalScrollBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.PointCardBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.TitleBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.TitleButtonBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.VideoPlayerBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.EmptyItemViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.HorizontalItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.HorizontalItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.HorizontalItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.ImageItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.TextItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemDComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemEComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VideoItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.page.BasicPageViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.space.MainSpaceViewBuilder;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment_MembersInjector;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment_MembersInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment_MembersInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment_MembersInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment_MembersInjector;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance;
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.valvilia.presentation.util.ValviLiaImageLoader;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryChildFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryChildFragment_MembersInjector;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryFragment_MembersInjector;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment_MembersInjector;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaFreeWordSearchFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment_MembersInjector;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchMultipleSelectionFragment;
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLValviLiaImagePagerDialog;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel;
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment_MembersInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment;
import li.yapp.sdk.features.freelayout.YLBioFragment;
import li.yapp.sdk.features.freelayout.YLBioFragment_MembersInjector;
import li.yapp.sdk.features.freelayout.view.dialog.YLFreeLayoutDialog;
import li.yapp.sdk.features.freelayout.view.dialog.YLFreeLayoutDialog_MembersInjector;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment_MembersInjector;
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment;
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment_MembersInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment_MembersInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRemoteDataSource;
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository;
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment_MembersInjector;
import li.yapp.sdk.features.point2.data.YLPointCardRepository;
import li.yapp.sdk.features.point2.di.Point2Module_RepositoryFactory;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment_MembersInjector;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment_MembersInjector;
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog;
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog_MembersInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment_MembersInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment_MembersInjector;
import li.yapp.sdk.features.stampcard.presentation.view.YLScrollStampcardFragment;
import li.yapp.sdk.features.stampcard.presentation.view.YLScrollStampcardFragment_MembersInjector;
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment;
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment_MembersInjector;
import li.yapp.sdk.features.video.data.YLVideoRemoteDataSource;
import li.yapp.sdk.features.video.data.YLVideoRepository;
import li.yapp.sdk.features.video.domain.usecase.YLVideoUseCase;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment_MembersInjector;
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment_MembersInjector;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment_MembersInjector;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment_MembersInjector;
import li.yapp.sdk.model.api.YLService;

import com.google.common.collect.ImmutableMap;

/**
 * Overrides one inject method per supported fragment or dialog type. Each instance holds one
 * fragment and the providers scoped to it, so it serves that fragment and the fragments injected
 * through it. Fragment-level values such as the permission manager live in fields here; app-level
 * values are read from singletonComponent at the moment of injection.
 */
public final class FragmentComponentImpl extends FragmentInjector {
    /**
     * App-wide component that supplies shared providers (router, OkHttp client, use cases,
     * ExoPlayer pool) and the module objects whose static factory methods are called directly
     * throughout this class.
     */
    public final AppComponent singletonComponent;

    /**
     * Used only to forward getHiltInternalFactoryFactory, so view model factory lookup for these
     * fragments is answered at the activity level.
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * Read by SwitchingProvider case 1 together with the fragment field to build the
     * PermissionManager. Both are assigned in the constructor, so any later get() sees them set.
     */
    public final FragmentModule fragmentModule;

    /**
     * The fragment this component was created for; the permission manager built from it belongs to
     * this fragment, even when other fragment types are injected through the same component.
     */
    public final Fragment fragment;

    /**
     * SingleCheck-wrapped (id 0): the first get() builds one anonymous factory and later calls
     * return that same factory, which creates a new YappliReviewDialogViewModel on each create
     * call.
     */
    public javax.inject.Provider<YappliReviewDialogViewModel.ViewModelAssistedFactory> yappliReviewDialogFactory;

    /**
     * DoubleCheck-wrapped (id 1), so every inject method here that asks for a PermissionManager
     * gets the same instance. For example, injecting an AtomFragment and then a YLShareMenuDialog
     * through this component hands both the object built on the first get().
     */
    public javax.inject.Provider<PermissionManager> permissionManagerProvider;

    /**
     * Memoized factory (id 2); the AR view model and its data chain are not built here but each
     * time the fragment calls create(resourceId).
     */
    public javax.inject.Provider<YLARCoreAugmentedImageViewModel.Factory> arCoreImageViewModelFactory;

    /**
     * Memoized LocationManager factory (id 4), read both by the atom view model factory at
     * create() time and by any caller that asks the component for it.
     */
    public javax.inject.Provider<LocationManager.Factory> locationManagerFactory;

    /**
     * Memoized AtomViewModel factory (id 3); its create() gathers all dependencies on each call,
     * so holding the factory costs nothing until a view model is needed.
     */
    public javax.inject.Provider<AtomViewModel.Factory> atomViewModelFactory;

    /**
     * The view-builder providers from here to cardItemCViewBuilder carry no memoizing wrapper:
     * every get() constructs a new builder. buildViewBuilders() stores these provider objects, not
     * built builders, in its map.
     */
    public SwitchingProvider<ProgressViewBuilder> progressViewBuilder;

    public SwitchingProvider<ErrorViewBuilder> errorViewBuilder;

    /**
     * Provider for a builder that itself receives a builder map (see case 7); the other builders
     * that take the map are mainSpace, horizontalScroll and carousel.
     */
    public SwitchingProvider<BasicPageViewBuilder> basicPageViewBuilder;

    public SwitchingProvider<MainSpaceViewBuilder> mainSpaceViewBuilder;

    public SwitchingProvider<TitleBlockViewBuilder> titleBlockViewBuilder;

    public SwitchingProvider<TitleButtonBlockViewBuilder> titleButtonBlockViewBuilder;

    public SwitchingProvider<ButtonBlockViewBuilder> buttonBlockViewBuilder;

    public SwitchingProvider<HorizontalScrollBlockViewBuilder> horizontalScrollBlockViewBuilder;

    public SwitchingProvider<CarouselBlockViewBuilder> carouselBlockViewBuilder;

    public SwitchingProvider<PointCardBlockViewBuilder> pointCardBlockViewBuilder;

    /**
     * Unlike most builders, this one's case (15) pulls the ExoPlayer instance pool from the app
     * component when get() runs.
     */
    public SwitchingProvider<VideoPlayerBlockViewBuilder> videoPlayerBlockViewBuilder;

    public SwitchingProvider<EmptyItemViewBuilder> emptyItemViewBuilder;

    public SwitchingProvider<HorizontalItemAComposeViewBuilder> horizontalItemAViewBuilder;

    public SwitchingProvider<HorizontalItemBComposeViewBuilder> horizontalItemBViewBuilder;

    public SwitchingProvider<HorizontalItemCComposeViewBuilder> horizontalItemCViewBuilder;

    public SwitchingProvider<VerticalItemAComposeViewBuilder> verticalItemAViewBuilder;

    public SwitchingProvider<VerticalItemBComposeViewBuilder> verticalItemBViewBuilder;

    public SwitchingProvider<VerticalItemCComposeViewBuilder> verticalItemCViewBuilder;

    public SwitchingProvider<VerticalItemDComposeViewBuilder> verticalItemDViewBuilder;

    public SwitchingProvider<VerticalItemEComposeViewBuilder> verticalItemEViewBuilder;

    public SwitchingProvider<ImageItemAComposeViewBuilder> imageItemAViewBuilder;

    public SwitchingProvider<TextItemAComposeViewBuilder> textItemAViewBuilder;

    public SwitchingProvider<VideoItemAComposeViewBuilder> videoItemAViewBuilder;

    public SwitchingProvider<CardItemAComposeViewBuilder> cardItemAViewBuilder;

    public SwitchingProvider<CardItemBComposeViewBuilder> cardItemBViewBuilder;

    public SwitchingProvider<CardItemCComposeViewBuilder> cardItemCViewBuilder;

    /**
     * The four ValviLia factories (ids 31 to 34) are SingleCheck-wrapped, so each fragment
     * injected here reuses the factory object, while each create() call still returns a new view
     * model.
     */
    public javax.inject.Provider<YLValviLiaCategoryChildViewModel.Factory> categoryChildViewModelFactory;

    public javax.inject.Provider<YLValviLiaCategoryViewModel.Factory> categoryViewModelFactory;

    public javax.inject.Provider<YLValviLiaDetailViewModel.Factory> detailViewModelFactory;

    public javax.inject.Provider<YLValviLiaListViewModel.Factory> listViewModelFactory;

    /**
     * Shared by two fragments: injectYLPhotoAssetFragment and injectYLPhotoDetailFragment both
     * receive this same memoized factory.
     */
    public javax.inject.Provider<YLPhotoDetailViewModel.Factory> photoDetailViewModelFactory;

    public javax.inject.Provider<YLPhotoViewModel.Factory> photoViewModelFactory;

    /**
     * The three photo-frame providers form a chain: the use case (37) reads the repository field
     * (38), which reads the data source field (39). All three are DoubleCheck-wrapped, so the
     * chain is built once per component on the first use-case get().
     */
    public javax.inject.Provider<YLPhotoFrameRemoteDataSource> photoFrameRemoteDataSourceProvider;

    public javax.inject.Provider<YLPhotoFrameRepository> photoFrameRepositoryProvider;

    public javax.inject.Provider<YLPhotoFrameUseCase> photoFrameUseCaseProvider;

    /**
     * Memoized YLPointCardViewModel factory (id 40); each create() builds its own repository and
     * cookie manager from module methods.
     */
    public javax.inject.Provider<YLPointCardViewModel.Factory> pointCardViewModelFactory;

    /**
     * Memoized YLVideoViewModel factory (id 41); each create(path) builds a fresh data source,
     * repository and use case.
     */
    public javax.inject.Provider<YLVideoViewModel.Factory> videoViewModelFactory;

    /**
     * Stores the collaborators, then creates one SwitchingProvider per binding, each carrying this
     * component and its id. No provider's get() is invoked here, so construction builds no
     * dependency objects.
     */
    public FragmentComponentImpl(AppComponent singletonComponent,
        RetainedComponentImpl retainedComponentImpl, ActivityComponentImpl activityComponentImpl,
        FragmentModule fragmentModuleParam, Fragment fragmentParam) {
        // The providers created below hold a reference to this component and read its fields only
        // when get() runs. Any call to get() made after the constructor returns therefore sees
        // these four fields and every provider field already set.
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponentImpl;
        this.fragmentModule = fragmentModuleParam;
        this.fragment = fragmentParam;
        // Providers wrapped by dagger.internal.SingleCheck.provider versus dagger.internal.DoubleCheck.provider differ by wrapper; a provider that must
        // hand out one instance per fragment, such as the permission manager or the photo-frame
        // chain, is wrapped with dagger.internal.DoubleCheck.provider, while stateless factories use dagger.internal.SingleCheck.provider.
        this.yappliReviewDialogFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 0));
        this.permissionManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 1));
        this.arCoreImageViewModelFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 2));
        // Id 4 is created before id 3, but ids are only switch labels. What matters is that each
        // field's id matches the case that builds its type; case 3 reads this field only when
        // create() runs, by which time it is assigned.
        this.locationManagerFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 4));
        this.atomViewModelFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 3));
        // No wrapper: two AtomFragment injections on this component share these provider objects,
        // but each get() on an entry, such as progressViewBuilder, returns a separate
        // ProgressViewBuilder.
        this.progressViewBuilder = new SwitchingProvider<>(singletonComponent, this, 5);
        this.errorViewBuilder = new SwitchingProvider<>(singletonComponent, this, 6);
        this.basicPageViewBuilder = new SwitchingProvider<>(singletonComponent, this, 7);
        this.mainSpaceViewBuilder = new SwitchingProvider<>(singletonComponent, this, 8);
        this.titleBlockViewBuilder = new SwitchingProvider<>(singletonComponent, this, 9);
        this.titleButtonBlockViewBuilder = new SwitchingProvider<>(singletonComponent, this, 10);
        this.buttonBlockViewBuilder = new SwitchingProvider<>(singletonComponent, this, 11);
        this.horizontalScrollBlockViewBuilder = new SwitchingProvider<>(singletonComponent, this, 12);
        this.carouselBlockViewBuilder = new SwitchingProvider<>(singletonComponent, this, 13);
        this.pointCardBlockViewBuilder = new SwitchingProvider<>(singletonComponent, this, 14);
        this.videoPlayerBlockViewBuilder = new SwitchingProvider<>(singletonComponent, this, 15);
        this.emptyItemViewBuilder = new SwitchingProvider<>(singletonComponent, this, 16);
        this.horizontalItemAViewBuilder = new SwitchingProvider<>(singletonComponent, this, 17);
        this.horizontalItemBViewBuilder = new SwitchingProvider<>(singletonComponent, this, 18);
        this.horizontalItemCViewBuilder = new SwitchingProvider<>(singletonComponent, this, 19);
        this.verticalItemAViewBuilder = new SwitchingProvider<>(singletonComponent, this, 20);
        this.verticalItemBViewBuilder = new SwitchingProvider<>(singletonComponent, this, 21);
        this.verticalItemCViewBuilder = new SwitchingProvider<>(singletonComponent, this, 22);
        this.verticalItemDViewBuilder = new SwitchingProvider<>(singletonComponent, this, 23);
        this.verticalItemEViewBuilder = new SwitchingProvider<>(singletonComponent, this, 24);
        this.imageItemAViewBuilder = new SwitchingProvider<>(singletonComponent, this, 25);
        this.textItemAViewBuilder = new SwitchingProvider<>(singletonComponent, this, 26);
        this.videoItemAViewBuilder = new SwitchingProvider<>(singletonComponent, this, 27);
        this.cardItemAViewBuilder = new SwitchingProvider<>(singletonComponent, this, 28);
        this.cardItemBViewBuilder = new SwitchingProvider<>(singletonComponent, this, 29);
        this.cardItemCViewBuilder = new SwitchingProvider<>(singletonComponent, this, 30);
        this.categoryChildViewModelFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 31));
        this.categoryViewModelFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 32));
        this.detailViewModelFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 33));
        this.listViewModelFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 34));
        this.photoDetailViewModelFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 35));
        this.photoViewModelFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 36));
        // Assigned in dependency order (39, 38, 37), though only the assignment before the first
        // get() matters. A first use-case get() runs case 37, which calls get() on id 38, which
        // calls get() on id 39; later calls return the cached use case.
        this.photoFrameRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 39));
        this.photoFrameRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 38));
        this.photoFrameUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 37));
        this.pointCardViewModelFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 40));
        this.videoViewModelFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 41));
    }

    /**
     * Delegates to the activity component, so fragments here receive exactly what the activity
     * component returns for Hilt's default view model factory lookup.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Builds a new map on every call, keyed by blueprint class, with the matching
     * SwitchingProvider as the value. No builder is constructed here; a consumer calls get() on
     * the entry for a blueprint's class. For example, a TitleBlockViewBlueprint lookup yields
     * titleBlockViewBuilder (id 9), whose get() returns a new TitleBlockViewBuilder. Because only
     * provider references are stored, builders that receive this map (ids 7, 8, 12, 13) can
     * contain themselves without recursing. ImmutableMap.Builder.build() throws on a duplicate
     * key, so adding the same blueprint class twice fails here.
     */
    public ImmutableMap buildViewBuilders() {
        // The hint of 26 equals the number of put calls below. It only sizes the builder, so a
        // mismatch affects allocation, not the resulting map.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(26);
        builder.put(ProgressViewBlueprint.class, progressViewBuilder);
        builder.put(ErrorViewBlueprint.class, errorViewBuilder);
        builder.put(BasicPageViewBlueprint.class, basicPageViewBuilder);
        builder.put(MainSpaceViewBlueprint.class, mainSpaceViewBuilder);
        builder.put(TitleBlockViewBlueprint.class, titleBlockViewBuilder);
        builder.put(TitleButtonBlockViewBlueprint.class, titleButtonBlockViewBuilder);
        builder.put(ButtonBlockViewBlueprint.class, buttonBlockViewBuilder);
        builder.put(HorizontalScrollBlockViewBlueprint.class, horizontalScrollBlockViewBuilder);
        builder.put(CarouselBlockViewBlueprint.class, carouselBlockViewBuilder);
        builder.put(PointCardBlockViewBlueprint.class, pointCardBlockViewBuilder);
        builder.put(VideoPlayerBlockViewBlueprint.class, videoPlayerBlockViewBuilder);
        builder.put(EmptyItemViewBlueprint.class, emptyItemViewBuilder);
        builder.put(HorizontalItemAViewBlueprint.class, horizontalItemAViewBuilder);
        builder.put(HorizontalItemBViewBlueprint.class, horizontalItemBViewBuilder);
        builder.put(HorizontalItemCViewBlueprint.class, horizontalItemCViewBuilder);
        builder.put(VerticalItemAViewBlueprint.class, verticalItemAViewBuilder);
        builder.put(VerticalItemBViewBlueprint.class, verticalItemBViewBuilder);
        builder.put(VerticalItemCViewBlueprint.class, verticalItemCViewBuilder);
        builder.put(VerticalItemDViewBlueprint.class, verticalItemDViewBuilder);
        builder.put(VerticalItemEViewBlueprint.class, verticalItemEViewBuilder);
        builder.put(ImageItemAViewBlueprint.class, imageItemAViewBuilder);
        builder.put(TextItemAViewBlueprint.class, textItemAViewBuilder);
        builder.put(VideoItemAViewBlueprint.class, videoItemAViewBuilder);
        builder.put(CardItemAViewBlueprint.class, cardItemAViewBuilder);
        builder.put(CardItemBViewBlueprint.class, cardItemBViewBuilder);
        builder.put(CardItemCViewBlueprint.class, cardItemCViewBuilder);
        return builder.build();
    }

    /**
     * Supplies three members: the component's shared permission manager, the memoized
     * AtomViewModel factory, and a freshly built builder map. The map object is new per injection,
     * but its values are the same provider fields held by this component.
     */
    @Override
    public void injectAtomFragment(AtomFragment atomFragment) {
        AtomFragment_MembersInjector.injectPermissionManager(atomFragment, permissionManagerProvider.get());
        AtomFragment_MembersInjector.injectViewModelFactory(atomFragment, atomViewModelFactory.get());
        // Injected last, after the view model factory; building the map does not call get() on any
        // of its providers, so this step constructs no builders.
        AtomFragment_MembersInjector.injectBuilders(atomFragment, buildViewBuilders());
    }

    /**
     * Form2Fragment receives no members from this component; the empty override makes its
     * injection call a no-op. The other empty inject methods below behave the same way for their
     * types.
     */
    @Override
    public void injectForm2Fragment(Form2Fragment form2Fragment) {
    }

    /**
     * Only the permission manager is injected, and it is the same memoized instance that other
     * fragments injected through this component receive.
     */
    @Override
    public void injectForm2InputPageFragment(Form2InputPageFragment form2InputPageFragment) {
        Form2InputPageFragment_MembersInjector.injectPermissionManager(form2InputPageFragment, permissionManagerProvider.get());
    }

    @Override
    public void injectForm2InputPagerFragment(Form2InputPagerFragment form2InputPagerFragment) {
    }

    @Override
    public void injectForm2ListFragment(Form2ListFragment form2ListFragment) {
    }

    /**
     * Takes the design-settings use case from the app component's provider, so its reuse across
     * dialogs depends on how that provider is scoped in AppComponent.
     */
    @Override
    public void injectFullScreenDialog(final FullScreenDialog fullscreenDialog) {
        FullScreenDialog_MembersInjector.injectApplicationDesignSettingsUseCase(fullscreenDialog, singletonComponent.applicationDesignSettingsUseCaseProvider.get());
    }

    /**
     * Combines the fragment-level permission manager with two app-level dependencies, the checkin
     * use case and the sku util, each read from its app provider at injection time.
     */
    @Override
    public void injectGPSCheckinFragment(GPSCheckinFragment gPSCheckinFragment) {
        GPSCheckinFragment_MembersInjector.injectPermissionManager(gPSCheckinFragment, permissionManagerProvider.get());
        GPSCheckinFragment_MembersInjector.injectUseCase(gPSCheckinFragment, singletonComponent.checkinUseCaseProvider.get());
        GPSCheckinFragment_MembersInjector.injectSkuUtil(gPSCheckinFragment, singletonComponent.skuUtilProvider.get());
    }

    /**
     * Gson is produced by calling the module's provideGson directly on each injection instead of
     * through a cached provider, so every TabWebViewFragment injection makes its own call to that
     * module method.
     */
    @Override
    public void injectTabWebViewFragment(TabWebViewFragment tabWebViewFragment) {
        TabWebViewFragment_MembersInjector.injectGson(tabWebViewFragment, ApplicationModule_ProvideGsonFactory.provideGson(singletonComponent.applicationModule));
        TabWebViewFragment_MembersInjector.injectApplicationDesignSettingsUseCase(tabWebViewFragment, singletonComponent.applicationDesignSettingsUseCaseProvider.get());
    }

    /**
     * Injects only the factory. The view model, with its use case, repository and remote data
     * source, is built later when the fragment calls create(resourceId); see case 2.
     */
    @Override
    public void injectYLARCoreAugmentedImageFragment(
        YLARCoreAugmentedImageFragment yLARCoreAugmentedImageFragment) {
        YLARCoreAugmentedImageFragment_MembersInjector.injectViewModelFactory(yLARCoreAugmentedImageFragment, arCoreImageViewModelFactory.get());
    }

    @Override
    public void injectYLAuthFragment(YLAuthFragment yLAuthFragment) {
    }

    /**
     * The permission manager is fragment-level and memoized here, while the barcode history
     * repository comes from the app component's provider.
     */
    @Override
    public void injectYLBarcodeReaderFragment(YLBarcodeReaderFragment yLBarcodeReaderFragment) {
        YLBarcodeReaderFragment_MembersInjector.injectPermissionManager(yLBarcodeReaderFragment, permissionManagerProvider.get());
        YLBarcodeReaderFragment_MembersInjector.injectRepository(yLBarcodeReaderFragment, singletonComponent.ylBarcodeReaderHistoryRepositoryProvider.get());
    }

    @Override
    public void injectYLBarcodeReaderHistoryFragment(
        YLBarcodeReaderHistoryFragment yLBarcodeReaderHistoryFragment) {
    }

    /**
     * Search-bar history and the ExoPlayer pool come from the same app providers used by
     * injectYLFreeLayoutDialog and injectYLPrDetailFragment, which inject the same pair of
     * members.
     */
    @Override
    public void injectYLBioFragment(YLBioFragment yLBioFragment) {
        YLBioFragment_MembersInjector.injectSearchBarHistoryRepository(yLBioFragment, singletonComponent.searchBarHistoryRepositoryProvider.get());
        YLBioFragment_MembersInjector.injectExoPlayerInstancePool(yLBioFragment, singletonComponent.exoPlayerInstancePoolProvider.get());
    }

    /**
     * Only the book use case is injected, read from its app provider at injection time.
     */
    @Override
    public void injectYLBookDetailFragment(YLBookDetailFragment yLBookDetailFragment) {
        YLBookDetailFragment_MembersInjector.injectUseCase(yLBookDetailFragment, singletonComponent.ylBookUseCaseProvider.get());
    }

    @Override
    public void injectYLBookFragment(YLBookFragment yLBookFragment) {
    }

    /**
     * The router is read from the app component's provider; injectYLCouponDetailFragment and the
     * video view model factory read the same provider.
     */
    @Override
    public void injectYLCheckinDialog(final YLCheckinDialog yLCheckinDialog) {
        YLCheckinDialog_MembersInjector.injectRouter(yLCheckinDialog, singletonComponent.routerProvider.get());
    }

    @Override
    public void injectYLCouponDetailFragment(final YLCouponDetailFragment yLCouponDetailFragment) {
        YLCouponDetailFragment_MembersInjector.injectRouter(yLCouponDetailFragment, singletonComponent.routerProvider.get());
    }

    @Override
    public void injectYLCouponFragment(YLCouponFragment yLCouponFragment) {
    }

    /**
     * Five members from mixed sources: the ad id manager and OkHttp client come from app
     * providers, the permission manager from this component, and the default manager and web-form
     * autocomplete repository from AppComponent static factory methods called on every injection.
     * injectYLWelcomeWebFragment repeats this exact wiring.
     */
    @Override
    public void injectYLCustomDetailFragment(YLCustomDetailFragment yLCustomDetailFragment) {
        YLCustomDetailFragment_MembersInjector.injectYlAdIdManager(yLCustomDetailFragment, singletonComponent.ylAdIdManagerProvider.get());
        YLCustomDetailFragment_MembersInjector.injectPermissionManager(yLCustomDetailFragment, permissionManagerProvider.get());
        YLCustomDetailFragment_MembersInjector.injectDefaultManager(yLCustomDetailFragment, AppComponent.createDefaultManager(singletonComponent));
        YLCustomDetailFragment_MembersInjector.injectOkHttpClient(yLCustomDetailFragment, singletonComponent.okHttpClientProvider.get());
        YLCustomDetailFragment_MembersInjector.injectWebFormAutoCompleteRepository(yLCustomDetailFragment, AppComponent.createWebFormAutoCompleteRepository(singletonComponent));
    }

    /**
     * Gets the memoized category-child factory; the view model is created later through create()
     * with the category id, query parameter, column count and callback (case 31).
     */
    @Override
    public void injectYLValviLiaCategoryChildFragment(
        YLValviLiaCategoryChildFragment yLValviLiaCategoryChildFragment) {
        YLValviLiaCategoryChildFragment_MembersInjector.injectViewModelFactory(yLValviLiaCategoryChildFragment, categoryChildViewModelFactory.get());
    }

    /**
     * The factory handed over is a ValviLiaCategoryViewModelFactory instance (case 32), memoized
     * by SingleCheck.
     */
    @Override
    public void injectYLValviLiaCategoryFragment(
        YLValviLiaCategoryFragment yLValviLiaCategoryFragment) {
        YLValviLiaCategoryFragment_MembersInjector.injectViewModelFactory(yLValviLiaCategoryFragment, categoryViewModelFactory.get());
    }

    /**
     * The text appearance mapper comes from an app provider, but the image loader is constructed
     * directly, so each injection receives a new ValviLiaImageLoader.
     */
    @Override
    public void injectYLValviLiaDetailFragment(YLValviLiaDetailFragment yLValviLiaDetailFragment) {
        YLValviLiaDetailFragment_MembersInjector.injectTextAppearanceMapper(yLValviLiaDetailFragment, singletonComponent.textAppearanceMapperProvider.get());
        YLValviLiaDetailFragment_MembersInjector.injectImageLoader(yLValviLiaDetailFragment, new ValviLiaImageLoader());
        YLValviLiaDetailFragment_MembersInjector.injectViewModelFactory(yLValviLiaDetailFragment, detailViewModelFactory.get());
    }

    @Override
    public void injectYLValviLiaFreeWordSearchFragment(
        YLValviLiaFreeWordSearchFragment yLValviLiaFreeWordSearchFragment) {
    }

    /**
     * Uses FullScreenDialog's injector, so the dialog receives the member declared on
     * FullScreenDialog; this compiles only because YLValviLiaImagePagerDialog is assignable to
     * FullScreenDialog.
     */
    @Override
    public void injectYLValviLiaImagePagerDialog(final YLValviLiaImagePagerDialog yLValviLiaImagePagerDialog) {
        FullScreenDialog_MembersInjector.injectApplicationDesignSettingsUseCase(yLValviLiaImagePagerDialog, singletonComponent.applicationDesignSettingsUseCaseProvider.get());
    }

    /**
     * As in the detail fragment, a new ValviLiaImageLoader is constructed per injection, while the
     * list view model factory is the memoized one.
     */
    @Override
    public void injectYLValviLiaListFragment(YLValviLiaListFragment yLValviLiaListFragment) {
        YLValviLiaListFragment_MembersInjector.injectImageLoader(yLValviLiaListFragment, new ValviLiaImageLoader());
        YLValviLiaListFragment_MembersInjector.injectViewModelFactory(yLValviLiaListFragment, listViewModelFactory.get());
    }

    @Override
    public void injectYLValviLiaSearchFragment(YLValviLiaSearchFragment yLValviLiaSearchFragment) {
    }

    @Override
    public void injectYLValviLiaSearchMultipleSelectionFragment(
        YLValviLiaSearchMultipleSelectionFragment yLValviLiaSearchMultipleSelectionFragment) {
    }

    @Override
    public void injectYLFavoriteFragment(YLFavoriteFragment yLFavoriteFragment) {
    }

    @Override
    public void injectYLFreeLayoutDialog(YLFreeLayoutDialog yLFreeLayoutDialog) {
        YLFreeLayoutDialog_MembersInjector.injectSearchBarHistoryRepository(yLFreeLayoutDialog, singletonComponent.searchBarHistoryRepositoryProvider.get());
        YLFreeLayoutDialog_MembersInjector.injectExoPlayerInstancePool(yLFreeLayoutDialog, singletonComponent.exoPlayerInstancePoolProvider.get());
    }

    /**
     * Both home fragments receive nothing here; their injection calls are no-ops, like the other
     * empty overrides in this class.
     */
    @Override
    public void injectYLHomeHorizontalFragment(YLHomeHorizontalFragment yLHomeHorizontalFragment) {
    }

    @Override
    public void injectYLHomeVerticalFragment(YLHomeVerticalFragment yLHomeVerticalFragment) {
    }

    @Override
    public void injectYLLegalFragment(YLLegalFragment yLLegalFragment) {
    }

    @Override
    public void injectYLMoreFragment(YLMoreFragment yLMoreFragment) {
    }

    /**
     * The music fragment receives only the permission manager, the same instance as other
     * fragments injected through this component.
     */
    @Override
    public void injectYLMusicFragment(YLMusicFragment yLMusicFragment) {
        YLMusicFragment_MembersInjector.injectPermissionManager(yLMusicFragment, permissionManagerProvider.get());
    }

    /**
     * Receives the app-level OkHttp client; injectYLPDFFragment and the custom detail and welcome
     * web injections read the same provider.
     */
    @Override
    public void injectYLNotificationDialogFragment(
        YLNotificationDialogFragment yLNotificationDialogFragment) {
        YLNotificationDialogFragment_MembersInjector.injectClient(yLNotificationDialogFragment, singletonComponent.okHttpClientProvider.get());
    }

    /**
     * Both members come from app providers: the notification use case and the design-settings use
     * case.
     */
    @Override
    public void injectYLNotificationFragment(YLNotificationFragment yLNotificationFragment) {
        YLNotificationFragment_MembersInjector.injectUseCase(yLNotificationFragment, singletonComponent.ylNotificationUseCaseProvider.get());
        YLNotificationFragment_MembersInjector.injectApplicationDesignSettingsUseCase(yLNotificationFragment, singletonComponent.applicationDesignSettingsUseCaseProvider.get());
    }

    /**
     * Only the OkHttp client is injected, read from the app provider.
     */
    @Override
    public void injectYLPDFFragment(YLPDFFragment yLPDFFragment) {
        YLPDFFragment_MembersInjector.injectOkHttpClient(yLPDFFragment, singletonComponent.okHttpClientProvider.get());
    }

    /**
     * Receives the photo-detail factory, not one of its own type; the same memoized instance goes
     * to YLPhotoDetailFragment, so both fragments create view models through create(albumId,
     * assetId).
     */
    @Override
    public void injectYLPhotoAssetFragment(YLPhotoAssetFragment yLPhotoAssetFragment) {
        YLPhotoAssetFragment_MembersInjector.injectViewModelFactory(yLPhotoAssetFragment, photoDetailViewModelFactory.get());
    }

    /**
     * The image loader comes from the app component, unlike the ValviLia fragments, which get a
     * newly constructed loader.
     */
    @Override
    public void injectYLPhotoDetailFragment(YLPhotoDetailFragment yLPhotoDetailFragment) {
        YLPhotoDetailFragment_MembersInjector.injectImageLoader(yLPhotoDetailFragment, singletonComponent.imageLoaderProvider.get());
        YLPhotoDetailFragment_MembersInjector.injectViewModelFactory(yLPhotoDetailFragment, photoDetailViewModelFactory.get());
    }

    /**
     * The photo view model factory creates a view model per create(path), each with the photo use
     * case from the app provider.
     */
    @Override
    public void injectYLPhotoFragment(YLPhotoFragment yLPhotoFragment) {
        YLPhotoFragment_MembersInjector.injectViewModelFactory(yLPhotoFragment, photoViewModelFactory.get());
    }

    /**
     * The first use-case get() triggers the chain 37 to 38 to 39; a second YLPhotoFrameFragment
     * injected on this component receives the same use case and, through it, the same repository
     * and data source.
     */
    @Override
    public void injectYLPhotoFrameFragment(YLPhotoFrameFragment yLPhotoFrameFragment) {
        YLPhotoFrameFragment_MembersInjector.injectUseCase(yLPhotoFrameFragment, photoFrameUseCaseProvider.get());
        YLPhotoFrameFragment_MembersInjector.injectPermissionManager(yLPhotoFrameFragment, permissionManagerProvider.get());
    }

    @Override
    public void injectYLPointCardContentFragment(
        YLPointCardContentFragment yLPointCardContentFragment) {
    }

    /**
     * Builds the repository and cookie manager directly from module methods on each call instead
     * of through providers. The point card view model factory (case 40) builds its own repository
     * and cookie manager in the same way when create() runs.
     */
    @Override
    public void injectYLPointCardFragment(YLPointCardFragment yLPointCardFragment) {
        // The application context is read directly from the context module and then passed to
        // Preconditions.checkNotNullFromProvides before use, and the repository is built with it for each
        // injection.
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule);
        // Dagger's check throws NullPointerException when the module returns null, so the
        // repository below never receives a null context.
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        // The service object is read once, cast to YLService, and shared only with the repository
        // built on the next line.
        YLService service = (YLService) singletonComponent.service();
        // A repository is made per injection from the point2 module, the context and the service.
        YLPointCardFragment_MembersInjector.injectRepository(yLPointCardFragment, Point2Module_RepositoryFactory.repository(singletonComponent.point2Module, context, service));
        // The cookie manager comes from the application module's method, called on each injection.
        YLPointCardFragment_MembersInjector.injectCookieManager(yLPointCardFragment, ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(singletonComponent.applicationModule));
        // The assisted factory is the memoized one (id 40); its view models do not receive the
        // repository injected into the fragment above.
        YLPointCardFragment_MembersInjector.injectPointCardViewModelAssistedFactory(yLPointCardFragment, pointCardViewModelFactory.get());
    }

    /**
     * Same two members and sources as injectYLBioFragment and injectYLFreeLayoutDialog.
     */
    @Override
    public void injectYLPrDetailFragment(YLPrDetailFragment yLPrDetailFragment) {
        YLPrDetailFragment_MembersInjector.injectSearchBarHistoryRepository(yLPrDetailFragment, singletonComponent.searchBarHistoryRepositoryProvider.get());
        YLPrDetailFragment_MembersInjector.injectExoPlayerInstancePool(yLPrDetailFragment, singletonComponent.exoPlayerInstancePoolProvider.get());
    }

    /**
     * The catalog use case is read from the same app provider as in injectYLProductFragment.
     */
    @Override
    public void injectYLProductDetailVerticalFragment(
        YLProductDetailVerticalFragment yLProductDetailVerticalFragment) {
        YLProductDetailVerticalFragment_MembersInjector.injectCatalogUseCase(yLProductDetailVerticalFragment, singletonComponent.catalogUseCaseProvider.get());
    }

    @Override
    public void injectYLProductFragment(YLProductFragment yLProductFragment) {
        YLProductFragment_MembersInjector.injectCatalogUseCase(yLProductFragment, singletonComponent.catalogUseCaseProvider.get());
    }

    @Override
    public void injectYLScrollMenuFragment(YLScrollMenuFragment yLScrollMenuFragment) {
    }

    /**
     * Stamp card fragments receive the app component's service object directly, cast to YLService,
     * with no repository or use case wrapped around it; injectYLStampcardFragment does the same.
     */
    @Override
    public void injectYLScrollStampcardFragment(
        YLScrollStampcardFragment yLScrollStampcardFragment) {
        YLScrollStampcardFragment_MembersInjector.injectApiService(yLScrollStampcardFragment, (YLService) singletonComponent.service());
    }

    /**
     * The share menu dialog gets the component's shared permission manager.
     */
    @Override
    public void injectYLShareMenuDialog(final YLShareMenuDialog yLShareMenuDialog) {
        YLShareMenuDialog_MembersInjector.injectPermissionManager(yLShareMenuDialog, permissionManagerProvider.get());
    }

    /**
     * The design-settings use case comes from the app provider also used for FullScreenDialog,
     * YLShopMapFragment and others.
     */
    @Override
    public void injectYLShopFragment(YLShopFragment yLShopFragment) {
        YLShopFragment_MembersInjector.injectDesignSettingsUseCase(yLShopFragment, singletonComponent.applicationDesignSettingsUseCaseProvider.get());
    }

    /**
     * The map fragment gets both the fragment-level permission manager and the app-level
     * design-settings use case.
     */
    @Override
    public void injectYLShopMapFragment(YLShopMapFragment yLShopMapFragment) {
        YLShopMapFragment_MembersInjector.injectPermissionManager(yLShopMapFragment, permissionManagerProvider.get());
        YLShopMapFragment_MembersInjector.injectDesignSettingsUseCase(yLShopMapFragment, singletonComponent.applicationDesignSettingsUseCaseProvider.get());
    }

    /**
     * The same service injection as the scroll stamp card fragment.
     */
    @Override
    public void injectYLStampcardFragment(YLStampcardFragment yLStampcardFragment) {
        YLStampcardFragment_MembersInjector.injectApiService(yLStampcardFragment, (YLService) singletonComponent.service());
    }

    /**
     * The design-settings use case is read from the app provider, and the view model factory is
     * the memoized one from id 41.
     */
    @Override
    public void injectYLVideoFragment(YLVideoFragment yLVideoFragment) {
        YLVideoFragment_MembersInjector.injectApplicationDesignSettingsUseCase(yLVideoFragment, singletonComponent.applicationDesignSettingsUseCaseProvider.get());
        YLVideoFragment_MembersInjector.injectViewModelFactory(yLVideoFragment, videoViewModelFactory.get());
    }

    /**
     * Uses YLCustomDetailFragment's injectors, so this fragment is assignable to
     * YLCustomDetailFragment. The five members and their sources match
     * injectYLCustomDetailFragment one for one, so changing the wiring of one means editing both
     * methods.
     */
    @Override
    public void injectYLWelcomeWebFragment(YLWelcomeWebFragment yLWelcomeWebFragment) {
        YLCustomDetailFragment_MembersInjector.injectYlAdIdManager(yLWelcomeWebFragment, singletonComponent.ylAdIdManagerProvider.get());
        YLCustomDetailFragment_MembersInjector.injectPermissionManager(yLWelcomeWebFragment, permissionManagerProvider.get());
        YLCustomDetailFragment_MembersInjector.injectDefaultManager(yLWelcomeWebFragment, AppComponent.createDefaultManager(singletonComponent));
        YLCustomDetailFragment_MembersInjector.injectOkHttpClient(yLWelcomeWebFragment, singletonComponent.okHttpClientProvider.get());
        YLCustomDetailFragment_MembersInjector.injectWebFormAutoCompleteRepository(yLWelcomeWebFragment, AppComponent.createWebFormAutoCompleteRepository(singletonComponent));
    }

    /**
     * Injects the memoized assisted factory; each create(triggerType) call on it produces a new
     * view model with a new use case.
     */
    @Override
    public void injectYappliReviewDialogFragment(
        YappliReviewDialogFragment yappliReviewDialogFragment) {
        YappliReviewDialogFragment_MembersInjector.injectAssistedFactory(yappliReviewDialogFragment, yappliReviewDialogFactory.get());
    }

    /**
     * One provider class for every binding in this component. The integer id chosen at
     * construction selects which switch case builds the value, so the switch stands in for a
     * separate provider class per binding. It holds both components so cases can reach app-level
     * providers and this component's fragment-level fields.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        /**
         * Same object as fragmentComponent.singletonComponent, since the constructor passes it to
         * both; cases use either path interchangeably.
         */
        public final AppComponent singletonComponent;

        public final FragmentComponentImpl fragmentComponent;

        /**
         * Must match one of the case labels 0 to 41 in get(); any other value makes get() throw
         * AssertionError.
         */
        public final int id;

        public SwitchingProvider(AppComponent singletonComponent, FragmentComponentImpl fragmentComponent,
            int id) {
            this.singletonComponent = singletonComponent;
            this.fragmentComponent = fragmentComponent;
            this.id = id;
        }

        /**
         * Every call runs the case again; reuse of a result comes only from the SingleCheck or
         * DoubleCheck wrapper placed around this provider. The unchecked cast to T relies on each
         * field's declared type matching the id it was built with; a mismatched id would fail with
         * ClassCastException where the value is used.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                // Returns a factory rather than a view model. Each create(triggerType) call builds
                // a new use case through AppComponent.createReviewUseCase and pairs it with the
                // given trigger type.
                case 0:
                    // app.di.FragmentComponentImpl.yappliReviewDialogFactory
                    return (T) new YappliReviewDialogViewModel.ViewModelAssistedFactory() {
                        @Override
                        public YappliReviewDialogViewModel create(ReviewTrigger.Type triggerType) {
                            return new YappliReviewDialogViewModel(AppComponent.createReviewUseCase(singletonComponent), triggerType);
                        }
                    };

                // Built from the module and the fragment bound to this component, so the
                // permission manager is tied to that one fragment; the DoubleCheck wrapper keeps
                // it to one per component.
                case 1:
                    // app.di.FragmentComponentImpl.permissionManagerProvider
                    return (T) FragmentModule_PermissionManagerFactory.permissionManager(fragmentComponent.fragmentModule, fragmentComponent.fragment);

                // Each create(resourceId) builds the whole chain anew: a remote data source over
                // the service, a repository, a use case, and then the view model with the
                // Application and resourceId. No part of the chain is shared between two view
                // models.
                case 2:
                    // app.di.FragmentComponentImpl.arCoreImageViewModelFactory
                    return (T) new YLARCoreAugmentedImageViewModel.Factory() {
                        @Override
                        public YLARCoreAugmentedImageViewModel create(final String resourceId) {
                            // Reaches the service through fragmentComponent.singletonComponent and
                            // the Application through singletonComponent; both name the same
                            // AppComponent.
                            return new YLARCoreAugmentedImageViewModel(new YLARCoreAugmentedImageUseCase(new YLARCoreAugmentedImageRepository(new YLARCoreAugmentedImageRemoteDataSource((YLService) fragmentComponent.singletonComponent.service()))), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), resourceId);
                        }
                    };

                // The factory captures nothing at get() time. Every dependency is fetched when
                // create(resourceId) runs, including locationManagerFactory through the component
                // field, which SingleCheck memoizes.
                case 3:
                    // app.di.FragmentComponentImpl.atomViewModelFactory
                    return (T) new AtomViewModel.Factory() {
                        @Override
                        public AtomViewModel create(final String resourceId) {
                            BaseApplication application = AppComponent.createCustomApplication(singletonComponent);
                            Router router = singletonComponent.routerProvider.get();
                            AnalyticsManager analyticsManager = ApplicationModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager(singletonComponent.applicationModule);
                            FetchPageUseCase fetchPageUseCase = singletonComponent.fetchPageUseCaseProvider.get();
                            // The 13 entries map domain entity classes to mapper providers from
                            // the app component, one per put below. As in buildViewBuilders, the
                            // values are providers, so a mapper is built only when it is looked up
                            // by entity class, and a duplicate key would make build() throw.
                            ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(13);
                            mapBuilder.put(BasicPage.class, singletonComponent.basicPageBlueprintMapperProvider);
                            mapBuilder.put(MainSpace.class, singletonComponent.mainSpaceMapperProvider);
                            mapBuilder.put(WrapGroup.class, singletonComponent.wrapGroupMapperProvider);
                            mapBuilder.put(VerticalGroup.class, singletonComponent.verticalGroupMapperProvider);
                            mapBuilder.put(UnknownBlock.class, singletonComponent.unknownBlockMapperProvider);
                            mapBuilder.put(TitleBlock.class, singletonComponent.viewModelTitleBlockMapperProvider);
                            mapBuilder.put(TitleButtonBlock.class, singletonComponent.viewModelTitleButtonBlockMapperProvider);
                            mapBuilder.put(ButtonBlock.class, singletonComponent.viewModelButtonBlockMapperProvider);
                            mapBuilder.put(GridBlock.class, singletonComponent.viewModelGridBlockMapperProvider);
                            mapBuilder.put(HorizontalScrollBlock.class, singletonComponent.viewModelHorizontalScrollBlockMapperProvider);
                            mapBuilder.put(CarouselBlock.class, singletonComponent.viewModelCarouselBlockMapperProvider);
                            mapBuilder.put(PointCardBlock.class, singletonComponent.viewModelPointCardBlockMapperProvider);
                            mapBuilder.put(VideoBlock.class, singletonComponent.viewModelVideoBlockMapperProvider);
                            ImmutableMap viewDataProviders = mapBuilder.build();
                            // Read through the component field rather than built inline, so every
                            // atom view model created through this component receives the same
                            // memoized LocationManager factory.
                            LocationManager.Factory locationManagerFactory = fragmentComponent.locationManagerFactory.get();
                            return new AtomViewModel(resourceId, application, router, analyticsManager, fetchPageUseCase, viewDataProviders, locationManagerFactory);
                        }
                    };

                // create() takes the permission manager and the result launcher from its caller;
                // only the location repository comes from the app component, read at each create()
                // call.
                case 4:
                    // app.di.FragmentComponentImpl.locationManagerFactory
                    return (T) new LocationManager.Factory() {
                        @Override
                        public LocationManager create(PermissionManager permissionManager,
                            SynchronousActivityResultLauncher<androidx.activity.result.IntentSenderRequest, androidx.activity.result.ActivityResult> locationSettingsResultLauncher) {
                            return new LocationManager(singletonComponent.locationRepositoryProvider.get(), permissionManager, locationSettingsResultLauncher);
                        }
                    };

                // Cases 5 to 30 construct view builders directly, with no memoization, so each
                // get() yields a new builder.
                case 5:
                    // app.di.FragmentComponentImpl.progressViewBuilder
                    return (T) new ProgressViewBuilder();

                case 6:
                    // app.di.FragmentComponentImpl.errorViewBuilder
                    return (T) new ErrorViewBuilder();

                // Building this builder calls buildViewBuilders(), whose map contains this very
                // provider. No loop arises, because only the provider reference is stored; the
                // nested builder is built only if the page builder later calls get() on that
                // entry.
                case 7:
                    // app.di.FragmentComponentImpl.basicPageViewBuilder
                    return (T) new BasicPageViewBuilder(fragmentComponent.buildViewBuilders());

                case 8:
                    // app.di.FragmentComponentImpl.mainSpaceViewBuilder
                    return (T) new MainSpaceViewBuilder(fragmentComponent.buildViewBuilders());

                case 9:
                    // app.di.FragmentComponentImpl.titleBlockViewBuilder
                    return (T) new TitleBlockViewBuilder();

                case 10:
                    // app.di.FragmentComponentImpl.titleButtonBlockViewBuilder
                    return (T) new TitleButtonBlockViewBuilder();

                case 11:
                    // app.di.FragmentComponentImpl.buttonBlockViewBuilder
                    return (T) new ButtonBlockViewBuilder();

                // Horizontal scroll (12) and carousel (13) also receive a new builder map, so they
                // can build child item builders on demand through the same providers.
                case 12:
                    // app.di.FragmentComponentImpl.horizontalScrollBlockViewBuilder
                    return (T) new HorizontalScrollBlockViewBuilder(fragmentComponent.buildViewBuilders());

                case 13:
                    // app.di.FragmentComponentImpl.carouselBlockViewBuilder
                    return (T) new CarouselBlockViewBuilder(fragmentComponent.buildViewBuilders());

                case 14:
                    // app.di.FragmentComponentImpl.pointCardBlockViewBuilder
                    return (T) new PointCardBlockViewBuilder();

                // The two player-related builders, 15 and 27, are the only builders here that take
                // an app-component dependency, the ExoPlayer instance pool read on each get().
                case 15:
                    // app.di.FragmentComponentImpl.videoPlayerBlockViewBuilder
                    return (T) new VideoPlayerBlockViewBuilder(singletonComponent.exoPlayerInstancePoolProvider.get());

                case 16:
                    // app.di.FragmentComponentImpl.emptyItemViewBuilder
                    return (T) new EmptyItemViewBuilder();

                case 17:
                    // app.di.FragmentComponentImpl.horizontalItemAViewBuilder
                    return (T) new HorizontalItemAComposeViewBuilder();

                case 18:
                    // app.di.FragmentComponentImpl.horizontalItemBViewBuilder
                    return (T) new HorizontalItemBComposeViewBuilder();

                case 19:
                    // app.di.FragmentComponentImpl.horizontalItemCViewBuilder
                    return (T) new HorizontalItemCComposeViewBuilder();

                case 20:
                    // app.di.FragmentComponentImpl.verticalItemAViewBuilder
                    return (T) new VerticalItemAComposeViewBuilder();

                case 21:
                    // app.di.FragmentComponentImpl.verticalItemBViewBuilder
                    return (T) new VerticalItemBComposeViewBuilder();

                case 22:
                    // app.di.FragmentComponentImpl.verticalItemCViewBuilder
                    return (T) new VerticalItemCComposeViewBuilder();

                case 23:
                    // app.di.FragmentComponentImpl.verticalItemDViewBuilder
                    return (T) new VerticalItemDComposeViewBuilder();

                case 24:
                    // app.di.FragmentComponentImpl.verticalItemEViewBuilder
                    return (T) new VerticalItemEComposeViewBuilder();

                case 25:
                    // app.di.FragmentComponentImpl.imageItemAViewBuilder
                    return (T) new ImageItemAComposeViewBuilder();

                case 26:
                    // app.di.FragmentComponentImpl.textItemAViewBuilder
                    return (T) new TextItemAComposeViewBuilder();

                // The same ExoPlayer pool provider as case 15, read again on this builder's own
                // get().
                case 27:
                    // app.di.FragmentComponentImpl.videoItemAViewBuilder
                    return (T) new VideoItemAComposeViewBuilder(singletonComponent.exoPlayerInstancePoolProvider.get());

                case 28:
                    // app.di.FragmentComponentImpl.cardItemAViewBuilder
                    return (T) new CardItemAComposeViewBuilder();

                case 29:
                    // app.di.FragmentComponentImpl.cardItemBViewBuilder
                    return (T) new CardItemBComposeViewBuilder();

                case 30:
                    // app.di.FragmentComponentImpl.cardItemCViewBuilder
                    return (T) new CardItemCComposeViewBuilder();

                // Each create() passes the Application from the context module, along with the
                // caller's category id, query parameter, column count and callback.
                case 31:
                    // app.di.FragmentComponentImpl.categoryChildViewModelFactory
                    return (T) new YLValviLiaCategoryChildViewModel.Factory() {
                        @Override
                        public YLValviLiaCategoryChildViewModel create(String categoryId,
                            QueryParamInfo.SingleSelectionParam queryParam, int columnCount,
                            YLValviLiaCategoryChildViewModel.Callback callback) {
                            return new YLValviLiaCategoryChildViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule), categoryId, queryParam, columnCount, callback);
                        }
                    };

                // Implemented by a top-level class instead of an anonymous one, because its
                // create() needs nothing from either component.
                case 32:
                    // app.di.FragmentComponentImpl.categoryViewModelFactory
                    return (T) new ValviLiaCategoryViewModelFactory();

                // Caller values come first, and then the ValviLia detail, favorite and appearance
                // use cases are each read from app providers per create() call.
                case 33:
                    // app.di.FragmentComponentImpl.detailViewModelFactory
                    return (T) new YLValviLiaDetailViewModel.Factory() {
                        @Override
                        public YLValviLiaDetailViewModel create(Uri argRequestUri, String rootUrl,
                            DetailViewAppearance appearance,
                            YLValviLiaDetailViewModel.Callback callback) {
                            return new YLValviLiaDetailViewModel(argRequestUri, rootUrl, appearance, callback, singletonComponent.ylValviLiaDetailUseCaseProvider.get(), singletonComponent.favoriteUseCaseProvider.get(), singletonComponent.getValviLiaAppearanceUseCaseProvider.get());
                        }
                    };

                // Mirrors case 33 without the appearance argument: the request URI, root URL and
                // callback come from the caller, and the three use cases from app providers.
                case 34:
                    // app.di.FragmentComponentImpl.listViewModelFactory
                    return (T) new YLValviLiaListViewModel.Factory() {
                        @Override
                        public YLValviLiaListViewModel create(Uri argRequestUri, String rootUrl,
                            YLValviLiaListViewModel.Callback callback) {
                            return new YLValviLiaListViewModel(argRequestUri, rootUrl, callback, singletonComponent.ylValviLiaListUseCaseProvider.get(), singletonComponent.favoriteUseCaseProvider.get(), singletonComponent.getValviLiaAppearanceUseCaseProvider.get());
                        }
                    };

                // The photo use case is read per create(); the album and asset ids come from the
                // caller.
                case 35:
                    // app.di.FragmentComponentImpl.photoDetailViewModelFactory
                    return (T) new YLPhotoDetailViewModel.Factory() {
                        @Override
                        public YLPhotoDetailViewModel create(String albumId, String assetId) {
                            return new YLPhotoDetailViewModel(singletonComponent.ylPhotoUseCaseProvider.get(), albumId, assetId);
                        }
                    };

                // Same photo use case provider as case 35, paired here with a single path.
                case 36:
                    // app.di.FragmentComponentImpl.photoViewModelFactory
                    return (T) new YLPhotoViewModel.Factory() {
                        @Override
                        public YLPhotoViewModel create(String path) {
                            return new YLPhotoViewModel(singletonComponent.ylPhotoUseCaseProvider.get(), path);
                        }
                    };

                // Reads the repository through the DoubleCheck-wrapped field, so the repository is
                // built once even if this case runs again.
                case 37:
                    // app.di.FragmentComponentImpl.photoFrameUseCaseProvider
                    return (T) new YLPhotoFrameUseCase(fragmentComponent.photoFrameRepositoryProvider.get());

                case 38:
                    // app.di.FragmentComponentImpl.photoFrameRepositoryProvider
                    return (T) new YLPhotoFrameRepository(fragmentComponent.photoFrameRemoteDataSourceProvider.get());

                // The end of the photo-frame chain; it reads the service from the app component
                // and casts it to YLService.
                case 39:
                    // app.di.FragmentComponentImpl.photoFrameRemoteDataSourceProvider
                    return (T) new YLPhotoFrameRemoteDataSource((YLService) singletonComponent.service());

                // On each create(), a new repository and cookie manager are built from module
                // methods, separate from the ones injectYLPointCardFragment gives the fragment.
                case 40:
                    // app.di.FragmentComponentImpl.pointCardViewModelFactory
                    return (T) new YLPointCardViewModel.Factory() {
                        @Override
                        public YLPointCardViewModel create(final String url, final boolean header,
                            final boolean footer) {
                            Object companion = YLPointCardViewModel.Companion;
                            Application application = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule);
                            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContextModule);
                            // Throws NullPointerException if the context module returns null,
                            // before the repository is built.
                            dagger.internal.Preconditions.checkNotNullFromProvides(context);
                            YLService service = (YLService) singletonComponent.service();
                            YLPointCardRepository repository = Point2Module_RepositoryFactory.repository(singletonComponent.point2Module, context, service);
                            CookieManager cookieManager = ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(singletonComponent.applicationModule);
                            return new YLPointCardViewModel(application, repository, cookieManager, url, header, footer);
                        }
                    };

                // Like case 2, each create(path) builds a new data source, repository and use
                // case; the router comes from the app provider.
                case 41:
                    // app.di.FragmentComponentImpl.videoViewModelFactory
                    return (T) new YLVideoViewModel.Factory() {
                        @Override
                        public YLVideoViewModel create(String path) {
                            return new YLVideoViewModel(new YLVideoUseCase(new YLVideoRepository(new YLVideoRemoteDataSource((YLService) fragmentComponent.singletonComponent.service()))), singletonComponent.routerProvider.get(), path);
                        }
                    };

                // Reached only if a SwitchingProvider was built with an id outside 0 to 41; the id
                // becomes the error's message.
                default: throw new AssertionError(id);
            }
        }
    }
}
