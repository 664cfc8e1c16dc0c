/*
 * Creates RequestCacheObservable objects, each wrapping an OkHttpClient. get asks the provider for
 * a client on every call and passes it to newInstance, so each get returns a new object.
 */
package li.yapp.sdk.core.rx.request;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestCacheObservable_Factory implements Provider<RequestCacheObservable> {
  // Supplies the OkHttpClient handed to the constructor, not a RequestCacheObservable.
  public final Provider<OkHttpClient> requestCacheObservableProvider;

  public RequestCacheObservable_Factory(Provider<OkHttpClient> requestCacheObservableProvider) {
    this.requestCacheObservableProvider = requestCacheObservableProvider;
  }

  @Override
  public RequestCacheObservable get() {
    return newInstance(requestCacheObservableProvider.get());
  }

  // Only stores the provider; no client is requested until get runs.
  public static RequestCacheObservable_Factory create(
      Provider<OkHttpClient> requestCacheObservableProvider) {
    return new RequestCacheObservable_Factory(requestCacheObservableProvider);
  }

  // Lets callers build the object directly with a OkHttpClient they already hold, bypassing the
  // provider.
  public static RequestCacheObservable newInstance(OkHttpClient requestCacheObservable) {
    return new RequestCacheObservable(requestCacheObservable);
  }
}
