/*
 * Injects the API service into the scroll stamp card fragment. create wraps a YLService provider,
 * and injectMembers takes one service from it and assigns it through injectApiService to the
 * fragment's apiService field.
 */
package li.yapp.sdk.features.stampcard.presentation.view;

import li.yapp.sdk.model.api.YLService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLScrollStampcardFragment_MembersInjector implements MembersInjector<YLScrollStampcardFragment> {
  public final Provider<YLService> apiServiceProvider;

  public YLScrollStampcardFragment_MembersInjector(Provider<YLService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<YLScrollStampcardFragment> create(
      Provider<YLService> apiServiceProvider) {
    return new YLScrollStampcardFragment_MembersInjector(apiServiceProvider);
  }

  public void injectMembers(YLScrollStampcardFragment instance) {
    // The provider is read on each call, so each injected fragment gets whatever service the
    // provider returns at that time.
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; apiService must be reachable
   * from this package.
   */
  public static void injectApiService(YLScrollStampcardFragment instance, YLService apiService) {
    instance.apiService = apiService;
  }
}
