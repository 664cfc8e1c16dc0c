/*
 * Builds YLCouponDetailViewModel objects from four dependency providers. The constructor or create
 * only stores the providers. Each get call then asks every provider for one value and passes the
 * four values to newInstance, which calls the view model constructor directly, so every get
 * returns a distinct view model.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import android.app.Application;

import li.yapp.sdk.core.domain.usecase.ReviewUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;

import javax.inject.Provider;

public final class YLCouponDetailViewModel_Factory implements Provider {
    public final Provider<Application> applicationProvider;

    public final Provider<YLCouponDetailUseCase> detailUseCaseProvider;

    public final Provider<FavoriteUseCase> favoriteUseCaseProvider;

    public final Provider<ReviewUseCase> reviewUseCaseProvider;

    public YLCouponDetailViewModel_Factory(Provider<Application> applicationProvider,
        Provider<YLCouponDetailUseCase> detailUseCaseProvider,
        Provider<FavoriteUseCase> favoriteUseCaseProvider,
        Provider<ReviewUseCase> reviewUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.detailUseCaseProvider = detailUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.reviewUseCaseProvider = reviewUseCaseProvider;
  }

  @Override
  public YLCouponDetailViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // application, detail use case, favorite, review. If one of them throws, the later ones are
    // not asked and no view model is built.
    return newInstance(applicationProvider.get(), detailUseCaseProvider.get(), favoriteUseCaseProvider.get(), reviewUseCaseProvider.get());
  }

  public static YLCouponDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<YLCouponDetailUseCase> detailUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider) {
    return new YLCouponDetailViewModel_Factory(applicationProvider, detailUseCaseProvider, favoriteUseCaseProvider, reviewUseCaseProvider);
  }

  /**
   * Static so code that already holds the four dependencies can build the view model without a
   * factory; it forwards them unchanged and adds no checks.
   */
  public static YLCouponDetailViewModel newInstance(Application application,
      YLCouponDetailUseCase couponDetailUseCase, FavoriteUseCase favoriteUseCase, ReviewUseCase reviewUseCase) {
    return new YLCouponDetailViewModel(application, couponDetailUseCase, favoriteUseCase, reviewUseCase);
  }
}
