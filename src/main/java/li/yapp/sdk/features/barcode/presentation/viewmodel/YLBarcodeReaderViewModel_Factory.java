/*
 * Dagger provider for YLBarcodeReaderViewModel: get resolves the Application from the stored
 * provider and passes it to newInstance, building a new view model on every call, while create
 * only wraps the provider.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

public final class YLBarcodeReaderViewModel_Factory implements Provider<YLBarcodeReaderViewModel> {
  public final Provider<Application> applicationProvider;

  public YLBarcodeReaderViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YLBarcodeReaderViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static YLBarcodeReaderViewModel_Factory create(Provider<Application> applicationProvider) {
    return new YLBarcodeReaderViewModel_Factory(applicationProvider);
  }

  public static YLBarcodeReaderViewModel newInstance(Application application) {
    return new YLBarcodeReaderViewModel(application);
  }
}
