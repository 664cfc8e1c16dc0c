/*
 * Builds a LegalRepository from a YLService. get() reads serviceProvider on each call and passes
 * the service to newInstance, which constructs a new repository. create wraps a provider in a new
 * factory.
 */
package li.yapp.sdk.features.legal.data;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class LegalRepository_Factory implements Provider<LegalRepository> {
  public final Provider<YLService> serviceProvider;

  public LegalRepository_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LegalRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static LegalRepository_Factory create(Provider<YLService> serviceProvider) {
    return new LegalRepository_Factory(serviceProvider);
  }

  public static LegalRepository newInstance(YLService service) {
    return new LegalRepository(service);
  }
}
