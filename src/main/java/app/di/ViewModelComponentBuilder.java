package app.di;

/**
 * Holds the app component that a view model component is built from.
 */
public final class ViewModelComponentBuilder {
  public final AppComponent appComponent;

  public ViewModelComponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
