package li.yapp.sdk.features.stampcard.presentation.view;

import li.yapp.sdk.model.api.YLService;

import gm.a_2;

import qj.b_2;

/**
 * Sets the API service on a scroll stampcard fragment.
 */
public final class YLScrollStampcardFragment_MembersInjector implements b_2<YLScrollStampcardFragment> {
  public final a_2<YLService> apiServiceProvider;

  public YLScrollStampcardFragment_MembersInjector(a_2<YLService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static b_2<YLScrollStampcardFragment> create(
      a_2<YLService> apiServiceProvider) {
    return new YLScrollStampcardFragment_MembersInjector(apiServiceProvider);
  }

  public void injectMembers(YLScrollStampcardFragment instance) {
    // A service is fetched from the provider on each injection, so each call can set a new
    // instance.
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Writes the field directly; the fragment's field must be reachable from this package.
   */
  public static void injectApiService(YLScrollStampcardFragment instance, YLService apiService) {
    instance.apiService = apiService;
  }
}
