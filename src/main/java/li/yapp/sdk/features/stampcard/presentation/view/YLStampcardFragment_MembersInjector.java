/*
 * Injects the API service into the stamp card fragment. create wraps a YLService provider, and
 * injectMembers pulls one service from it and writes it through injectApiService into the
 * fragment's apiService field.
 */
package li.yapp.sdk.features.stampcard.presentation.view;

import li.yapp.sdk.model.api.YLService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLStampcardFragment_MembersInjector implements MembersInjector<YLStampcardFragment> {
  public final Provider<YLService> apiServiceProvider;

  public YLStampcardFragment_MembersInjector(Provider<YLService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<YLStampcardFragment> create(Provider<YLService> apiServiceProvider) {
    return new YLStampcardFragment_MembersInjector(apiServiceProvider);
  }

  public void injectMembers(YLStampcardFragment instance) {
    // The provider is queried on every call, so each fragment receives whatever service it yields
    // at that moment.
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Static, so callers can set the field directly without an injector; apiService must be
   * accessible from this package.
   */
  public static void injectApiService(YLStampcardFragment instance, YLService apiService) {
    instance.apiService = apiService;
  }
}
