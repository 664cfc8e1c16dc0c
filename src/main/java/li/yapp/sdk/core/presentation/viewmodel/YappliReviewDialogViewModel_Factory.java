/*
 * Builds YappliReviewDialogViewModel from two sources. The review use case comes from a held
 * provider, while the caller supplies the trigger type on each get, so one factory serves every
 * trigger.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.entity.ReviewTrigger;
import li.yapp.sdk.core.domain.usecase.ReviewUseCase;

public final class YappliReviewDialogViewModel_Factory {
  public final Provider<ReviewUseCase> reviewUseCaseProvider;

  public YappliReviewDialogViewModel_Factory(
      Provider<ReviewUseCase> reviewUseCaseProvider) {
    this.reviewUseCaseProvider = reviewUseCaseProvider;
  }

  /**
   * Not a Provider, because get needs the trigger type as an argument. Each call resolves the use
   * case again.
   */
  public YappliReviewDialogViewModel get(ReviewTrigger.Type triggerType) {
    return newInstance(reviewUseCaseProvider.get(), triggerType);
  }

  public static YappliReviewDialogViewModel_Factory create(
      Provider<ReviewUseCase> reviewUseCaseProvider) {
    return new YappliReviewDialogViewModel_Factory(reviewUseCaseProvider);
  }

  public static YappliReviewDialogViewModel newInstance(ReviewUseCase reviewUseCase,
      ReviewTrigger.Type triggerType) {
    return new YappliReviewDialogViewModel(reviewUseCase, triggerType);
  }
}
