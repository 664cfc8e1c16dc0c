/*
 * Builds YLCouponViewModel objects from four providers: the Application, the coupon use case, the
 * favorite use case and the design settings use case. The providers are fixed at construction. On
 * each get, every provider is read once and the results go through newInstance to the view model
 * constructor, so each get produces a new view model.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import android.app.Application;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;

import javax.inject.Provider;

public final class YLCouponViewModel_Factory implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<YLCouponUseCase> couponUseCaseProvider;

  public final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public YLCouponViewModel_Factory(Provider<Application> applicationProvider,
      Provider<YLCouponUseCase> couponUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.couponUseCaseProvider = couponUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
  }

  @Override
  public YLCouponViewModel get() {
    // The arguments are evaluated in parameter order, so the design settings provider is read
    // last. An exception from an earlier provider skips the remaining reads.
    return newInstance(applicationProvider.get(), couponUseCaseProvider.get(), favoriteUseCaseProvider.get(), designSettingsUseCaseProvider.get());
  }

  public static YLCouponViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<YLCouponUseCase> couponUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    return new YLCouponViewModel_Factory(applicationProvider, couponUseCaseProvider, favoriteUseCaseProvider, designSettingsUseCaseProvider);
  }

  /**
   * Static entry point for building the view model from ready values, with no providers involved;
   * the arguments reach the constructor in the same order and are not checked.
   */
  public static YLCouponViewModel newInstance(Application application, YLCouponUseCase couponUseCase,
      FavoriteUseCase favoriteUseCase, GetApplicationDesignSettingsUseCase designSettingsUseCase) {
    return new YLCouponViewModel(application, couponUseCase, favoriteUseCase, designSettingsUseCase);
  }
}
