package app.di;

/**
 * Holds the app component that a service component is built from.
 */
public final class ServiceComponentBuilder {
  public final AppComponent appComponent;

  public ServiceComponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
