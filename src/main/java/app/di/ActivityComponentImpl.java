/*
 * Builds the per-activity dependency graph from the app and retained components that the activity
 * builder supplies. It injects members into each supported activity type, creates fragment
 * component builders and produces the view model factory factory. Its two activity-scoped bindings
 * sit in provider fields that initialize sets. Both are SwitchingProviders keyed by an integer id
 * and read this component's fields only on get, so the PermissionManager binding resolves the
 * FragmentActivity binding lazily. Most activity members come from app component providers; only
 * PermissionManager comes from this component.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.YLSplashActivity_MembersInjector;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity;
import li.yapp.sdk.core.presentation.view.YLFragmentActivity_MembersInjector;
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.YLMainActivity_MembersInjector;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.di.ActivityModule;
import li.yapp.sdk.di.ActivityModule_PermissionManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideTangerineFactory;
import li.yapp.sdk.di.preview.ForPreviewHiltFragmentActivity;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity_MembersInjector;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.legal.presentation.LegalViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity;
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameActivity;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity;
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel_HiltModules_KeyModule_ProvideFactory;

import com.google.common.collect.ImmutableSet;

public final class ActivityComponentImpl extends ActivityInjectorImpl {
  /**
   * Self-reference passed to the SwitchingProviders and the fragment builder, so they read this
   * component's fields when their get or build runs rather than when they are created.
   */
  public final ActivityComponentImpl activityComponentImpl = this;

  public final AppComponent appComponent;

  public final RetainedComponentImpl retainedComponent;

  public final ActivityModule activityModule;

  /**
   * Non-null because the builder rejects null, but typed only as Activity; whether it is a
   * FragmentActivity is checked when the FragmentActivity binding is first requested.
   */
  public final Activity activity;

  /**
   * Assigned in initialize rather than at declaration, so it is null until the constructor's call
   * to initialize returns.
   */
  public javax.inject.Provider<FragmentActivity> fragmentActivityProvider;

  /**
   * DoubleCheck memoizes under a lock, so the first get builds one PermissionManager and later
   * gets, even concurrent ones, return that same instance for this component's life.
   */
  public javax.inject.Provider<PermissionManager> permissionManagerProvider;

  public ActivityComponentImpl(AppComponent appComponent, RetainedComponentImpl retainedComponent,
      ActivityModule activityModule, Activity activityParam) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
    this.activityModule = activityModule;
    this.activity = activityParam;
    // Runs after all four fields are assigned; the providers it creates read activityModule and
    // activity only when get is called, so those reads always see set values.
    initialize();
  }

  /**
   * Order matters: the permission manager provider pulls fragmentActivityProvider on get, so both
   * must exist before either is used. dagger.internal.SingleCheck and dagger.internal.DoubleCheck wrap the providers differently, so keep
   * each wrapper with its binding.
   */
  private void initialize() {
    // SingleCheck memoizes the checked activity without locking; id 1 selects the FragmentActivity
    // branch of SwitchingProvider.get.
    this.fragmentActivityProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(activityComponentImpl, 1));
    // Id 0 selects the PermissionManager branch, which itself calls get on the provider assigned
    // just above.
    this.permissionManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(activityComponentImpl, 0));
  }

  /**
   * Each call builds a fresh key map and a fresh ViewModelFactory and hands both to Hilt's
   * InternalFactoryFactory; nothing is cached between calls.
   */
  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Keys of all view models that have a Hilt factory
    String bookReaderKey = BookReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide();
    String favoriteKey = FavoriteViewModel_HiltModules_KeyModule_ProvideFactory.provide();
    String form2Key = Form2ViewModel_HiltModules_KeyModule_ProvideFactory.provide();
    String legalKey = LegalViewModel_HiltModules_KeyModule_ProvideFactory.provide();
    String pdfJsReaderKey = PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide();
    String scrollMenuKey = ScrollMenuFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide();
    String[] otherKeys = {WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        WelcomeWebViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLAuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLBookViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLCouponViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLValviLiaFreeWordSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLValviLiaSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLMoreViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLMusicViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLPrSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        YLShopViewModel_HiltModules_KeyModule_ProvideFactory.provide()};
    // Size 22 is the 6 named keys plus the 16 in otherKeys; adding a view model means raising
    // this, the arraycopy length and the size of the copied set together, or keys are dropped or an
    // index goes out of bounds.
    Object[] keys = new Object[22];
    // The six named keys fill slots 0 to 5 in this order, so the copy below starts at 6 and
    // overwrites none of them.
    keys[0] = bookReaderKey;
    keys[1] = favoriteKey;
    keys[2] = form2Key;
    keys[3] = legalKey;
    keys[4] = pdfJsReaderKey;
    keys[5] = scrollMenuKey;
    // Copies all 16 entries of otherKeys into slots 6 through 21, which fills the 22-slot array
    // exactly.
    System.arraycopy(otherKeys, 0, keys, 6, 16);
    // Every key maps to Boolean.TRUE, so the map records membership only; ImmutableSet.copyOf
    // collapses equal keys into one entry and throws NullPointerException if any provide call
    // returned null.
    java.util.Map<String, Boolean> keyMap = new java.util.HashMap<>();
    for (Object key : ImmutableSet.copyOf(keys)) keyMap.put((String) key, Boolean.TRUE);
    // The factory receives only the app and retained components, not this activity component, and
    // builds one view model component per build call.
    ViewModelFactory viewModelFactory = new ViewModelFactory(appComponent, retainedComponent);
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.internal.LazyClassKeyMap.of(keyMap), viewModelFactory);
  }

  /**
   * Returns a new builder on each call; each fragment component built from it gets a reference to
   * this component alongside the shared app and retained components.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder(appComponent, retainedComponent, activityComponentImpl);
  }

  /**
   * An empty body means this component sets no members on this activity type and the call returns
   * without effect; the other empty inject methods below behave the same way.
   */
  @Override
  public void injectForPreviewHiltFragmentActivity(ForPreviewHiltFragmentActivity forPreviewHiltFragmentActivity) {
  }

  @Override
  public void injectFullScreenFragmentActivity(FullScreenFragmentActivity fullScreenFragmentActivity) {
  }

  @Override
  public void injectYLARCoreActivity(YLARCoreActivity ylarCoreActivity) {
  }

  @Override
  public void injectYLAuthActivity(YLAuthActivity ylAuthActivity) {
  }

  /**
   * The repository comes from the app component's provider on each injection, so its lifetime and
   * identity are decided by that provider, not by this component.
   */
  @Override
  public void injectYLBarcodeReaderActivity(YLBarcodeReaderActivity ylBarcodeReaderActivity) {
    YLBarcodeReaderActivity_MembersInjector.injectRepository(ylBarcodeReaderActivity, appComponent.ylBarcodeReaderHistoryRepositoryProvider.get());
  }

  @Override
  public void injectYLBookReaderActivity(YLBookReaderActivity ylBookReaderActivity) {
  }

  /**
   * The same notification use case injection is applied to YLMainActivity and
   * YLPointCardFullScreenActivity through the shared YLFragmentActivity_MembersInjector.
   */
  @Override
  public void injectYLFragmentBaseActivity(YLFragmentBaseActivity ylFragmentBaseActivity) {
    YLFragmentActivity_MembersInjector.injectNotificationUseCase(ylFragmentBaseActivity, appComponent.ylNotificationUseCaseProvider.get());
  }

  /**
   * Members are set top to bottom, so if one provider throws, the members after it stay unset on
   * the activity.
   */
  @Override
  public void injectYLMainActivity(YLMainActivity ylMainActivity) {
    YLFragmentActivity_MembersInjector.injectNotificationUseCase(ylMainActivity, appComponent.ylNotificationUseCaseProvider.get());
    YLMainActivity_MembersInjector.injectNotifier(ylMainActivity, appComponent.notifierProvider.get());
    YLMainActivity_MembersInjector.injectAuthenticationManager(ylMainActivity, appComponent.authenticationManager());
    YLMainActivity_MembersInjector.injectAuthRepository(ylMainActivity, appComponent.ylAuthRepositoryProvider.get());
    YLMainActivity_MembersInjector.injectBillingManager(ylMainActivity, appComponent.billingManager());
    // This is the only step that uses this component's own binding: it runs SwitchingProvider id
    // 0, which pulls id 1, so an activity that is not a FragmentActivity fails here with
    // IllegalStateException after the five members above are already set.
    YLMainActivity_MembersInjector.injectPermissionManager(ylMainActivity, permissionManagerProvider.get());
    // The lazy handle's value is cast to ActivationManager; a value of any other type throws
    // ClassCastException at this step.
    YLMainActivity_MembersInjector.injectActivationCodeManager(ylMainActivity, (ActivationManager) appComponent.activationManagerLazy.get());
    // Tangerine comes from calling the application module's provide method directly on every
    // injection rather than through a provider field.
    YLMainActivity_MembersInjector.injectTangerineModule(ylMainActivity,
        ApplicationModule_ProvideTangerineFactory.provideTangerine(appComponent.applicationModule));
  }

  @Override
  public void injectYLPdfJsReaderActivity(YLPdfJsReaderActivity ylPdfJsReaderActivity) {
  }

  @Override
  public void injectYLPhotoFrameActivity(YLPhotoFrameActivity ylPhotoFrameActivity) {
  }

  @Override
  public void injectYLPointCardFullScreenActivity(YLPointCardFullScreenActivity ylPointCardFullScreenActivity) {
    YLFragmentActivity_MembersInjector.injectNotificationUseCase(ylPointCardFullScreenActivity, appComponent.ylNotificationUseCaseProvider.get());
  }

  @Override
  public void injectYLPrSearchActivity(YLPrSearchActivity ylPrSearchActivity) {
  }

  /**
   * All five members come from the app component; the splash activity gets no PermissionManager,
   * so this injection never touches this component's own providers.
   */
  @Override
  public void injectYLSplashActivity(YLSplashActivity ylSplashActivity) {
    YLSplashActivity_MembersInjector.injectOkHttpClient(ylSplashActivity, appComponent.okHttpClientProvider.get());
    YLSplashActivity_MembersInjector.injectAuthenticationManager(ylSplashActivity, appComponent.authenticationManager());
    YLSplashActivity_MembersInjector.injectRequestCacheObservable(ylSplashActivity, appComponent.requestCacheObservable());
    YLSplashActivity_MembersInjector.injectWelcomeUseCase(ylSplashActivity, appComponent.welcomeUseCaseProvider.get());
    YLSplashActivity_MembersInjector.injectActivationCodeManager(ylSplashActivity, (ActivationManager) appComponent.activationManagerLazy.get());
  }

  @Override
  public void injectYLWelcomeActivity(YLWelcomeActivity ylWelcomeActivity) {
  }

  /**
   * One provider class serves both activity bindings: the id chooses the branch in get, and the
   * stored component lets each branch read its fields lazily. Memoization is left to the
   * SingleCheck or DoubleCheck wrapper, and get itself caches nothing.
   */
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public final ActivityComponentImpl activityComponentImpl;

    public final int id;

    public SwitchingProvider(ActivityComponentImpl activityComponentImpl, int id) {
      this.activityComponentImpl = activityComponentImpl;
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        case 0: // PermissionManager
        // The FragmentActivity is pulled through fragmentActivityProvider, so an activity of the
        // wrong type surfaces here as IllegalStateException rather than ClassCastException.
        return (T) ActivityModule_PermissionManagerFactory.permissionManager(activityComponentImpl.activityModule, activityComponentImpl.fragmentActivityProvider.get());

        case 1: { // FragmentActivity
          Activity activity = activityComponentImpl.activity;
          try {
            // The cast serves only as a type check: its result goes back into the Activity-typed
            // local, and a failure is rethrown as IllegalStateException naming the activity.
            activity = (FragmentActivity) activity;
          } catch (ClassCastException e) {
            throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
          }
          // Throws if the activity is null, so this binding never returns null.
          dagger.internal.Preconditions.checkNotNullFromProvides(activity);
          return (T) activity;
        }

        // Any id other than 0 or 1, such as 2, fails immediately with the id as the message.
        default: throw new AssertionError(id);
      }
    }
  }
}
