/*
 * Stateless provider of the reader view model's key string. create hands out the single instance
 * held by InstanceHolder, and both get and provide fetch the key from KeyModule and pass it
 * through the not-null check.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = YLBarcodeReaderViewModel_HiltModules.KeyModule.provide();
    // The key goes through checkNotNullFromProvides before being returned; keep this step with
    // any change.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first accessed.
     */
    public static final YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
