/*
 * Builds a ServiceComponentImpl once a service has been set: service rejects null and build throws
 * if no service was given. Build passes only the app component to the new component.
 */
package app.di;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public android.app.Service service;

  public final AppComponent appComponent;

  public ServiceComponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ServiceComponentBuilder service(android.app.Service service) {
    this.service = dagger.internal.Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponentImpl build() {
    dagger.internal.Preconditions.checkBuilderRequirement(service, android.app.Service.class);
    return new ServiceComponentImpl(appComponent);
  }
}
