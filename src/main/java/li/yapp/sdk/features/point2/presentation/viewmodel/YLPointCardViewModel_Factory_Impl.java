package li.yapp.sdk.features.point2.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implements YLPointCardViewModel.Factory by forwarding create to the delegate's get with the same
 * three arguments. The static create wraps one Impl in an InstanceFactory, so that provider always
 * returns that same factory object.
 */
public final class YLPointCardViewModel_Factory_Impl implements YLPointCardViewModel.Factory {
  public final YLPointCardViewModel_Factory delegateFactory;

  public YLPointCardViewModel_Factory_Impl(YLPointCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YLPointCardViewModel create(String url, boolean isInAppBrowser, boolean isLog) {
    return delegateFactory.get(url, isInAppBrowser, isLog);
  }

  public static Provider<YLPointCardViewModel.Factory> create(YLPointCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new YLPointCardViewModel_Factory_Impl(delegateFactory));
  }
}
