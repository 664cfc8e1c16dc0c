package li.yapp.sdk.core.rx.request;

import inject.Provider;

import network.Client;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestCacheObservable_Factory implements Provider<RequestCacheObservable> {
  public final Provider<Client> requestCacheObservableProvider;

  public RequestCacheObservable_Factory(Provider<Client> requestCacheObservableProvider) {
    this.requestCacheObservableProvider = requestCacheObservableProvider;
  }

  @Override
  public RequestCacheObservable get() {
    // The client is fetched on each call rather than once in the constructor.
    return newInstance(requestCacheObservableProvider.get());
  }

  public static RequestCacheObservable_Factory create(
      Provider<Client> requestCacheObservableProvider) {
    return new RequestCacheObservable_Factory(requestCacheObservableProvider);
  }

  // Lets callers build the object directly with a Client they already hold, bypassing the
  // provider.
  public static RequestCacheObservable newInstance(Client requestCacheObservable) {
    return new RequestCacheObservable(requestCacheObservable);
  }
}
