/*
 * Builds YLValviLiaSearchRepository objects from a YLService, a SearchItemMapper and a
 * ChildQueryParamsMapper. create stores the three providers, get resolves each one, and
 * newInstance passes the results straight to the constructor. The three dependencies have distinct
 * types, so a swapped argument in create or newInstance fails to compile rather than miswiring
 * silently.
 */
package li.yapp.sdk.features.valvilia.data;

import javax.inject.Provider;

import li.yapp.sdk.features.valvilia.data.api.mapper.ChildQueryParamsMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.SearchItemMapper;
import li.yapp.sdk.model.api.YLService;

public final class YLValviLiaSearchRepository_Factory implements Provider<YLValviLiaSearchRepository> {
  public final Provider<YLService> serviceProvider;

  public final Provider<SearchItemMapper> searchItemMapperProvider;

  public final Provider<ChildQueryParamsMapper> childQueryParamsMapperProvider;

  public YLValviLiaSearchRepository_Factory(Provider<YLService> serviceProvider,
      Provider<SearchItemMapper> searchItemMapperProvider,
      Provider<ChildQueryParamsMapper> childQueryParamsMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.searchItemMapperProvider = searchItemMapperProvider;
    this.childQueryParamsMapperProvider = childQueryParamsMapperProvider;
  }

  @Override
  public YLValviLiaSearchRepository get() {
    // Java evaluates arguments left to right, so the service is resolved first, then the item
    // mapper, then the child query mapper. Each call builds a new repository from fresh provider
    // lookups.
    return newInstance(serviceProvider.get(), searchItemMapperProvider.get(), childQueryParamsMapperProvider.get());
  }

  public static YLValviLiaSearchRepository_Factory create(Provider<YLService> serviceProvider,
      Provider<SearchItemMapper> searchItemMapperProvider,
      Provider<ChildQueryParamsMapper> childQueryParamsMapperProvider) {
    return new YLValviLiaSearchRepository_Factory(serviceProvider, searchItemMapperProvider, childQueryParamsMapperProvider);
  }

  public static YLValviLiaSearchRepository newInstance(YLService service,
      SearchItemMapper searchItemMapper, ChildQueryParamsMapper childQueryParamsMapper) {
    // Argument order here must match the repository constructor: service, then search item mapper,
    // then child query params mapper.
    return new YLValviLiaSearchRepository(service, searchItemMapper, childQueryParamsMapper);
  }
}
