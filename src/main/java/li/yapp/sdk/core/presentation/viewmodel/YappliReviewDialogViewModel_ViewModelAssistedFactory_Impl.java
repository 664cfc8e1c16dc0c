/*
 * Implements the view model's assisted-factory interface by forwarding create to the delegate
 * factory along with the caller's trigger type.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.entity.ReviewTrigger;

public final class YappliReviewDialogViewModel_ViewModelAssistedFactory_Impl implements YappliReviewDialogViewModel.ViewModelAssistedFactory {
  public final YappliReviewDialogViewModel_Factory delegateFactory;

  public YappliReviewDialogViewModel_ViewModelAssistedFactory_Impl(
      YappliReviewDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YappliReviewDialogViewModel create(ReviewTrigger.Type triggerType) {
    return delegateFactory.get(triggerType);
  }

  /**
   * Wraps one new instance in InstanceFactory, so every get on the returned provider yields that
   * same object.
   */
  public static Provider<YappliReviewDialogViewModel.ViewModelAssistedFactory> create(
      YappliReviewDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new YappliReviewDialogViewModel_ViewModelAssistedFactory_Impl(delegateFactory));
  }
}
