/*
 * Builds the point-card repository for Dagger. get() takes a fresh Context and YLService from the
 * two providers on every call and passes them to Point2Module.repository. Nothing is cached here,
 * so each get() runs the module method again.
 */
package li.yapp.sdk.features.point2.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.features.point2.data.YLPointCardRepository;
import li.yapp.sdk.model.api.YLService;

public final class Point2Module_RepositoryFactory implements Provider<YLPointCardRepository> {
  public final Point2Module module;

  public final Provider<Context> contextProvider;

  public final Provider<YLService> serviceProvider;

  public Point2Module_RepositoryFactory(Point2Module module, Provider<Context> contextProvider,
      Provider<YLService> serviceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLPointCardRepository get() {
    return repository(module, contextProvider.get(), serviceProvider.get());
  }

  public static Point2Module_RepositoryFactory create(Point2Module module,
      Provider<Context> contextProvider, Provider<YLService> serviceProvider) {
    return new Point2Module_RepositoryFactory(module, contextProvider, serviceProvider);
  }

  public static YLPointCardRepository repository(Point2Module instance, Context context,
      YLService service) {
    YLPointCardRepository repository = instance.repository(context, service);
    // A null from the module method fails right here, at injection time, rather than surfacing
    // later as a null repository field.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
