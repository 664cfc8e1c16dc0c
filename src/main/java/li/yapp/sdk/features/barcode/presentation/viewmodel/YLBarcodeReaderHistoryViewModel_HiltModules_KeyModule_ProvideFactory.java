/*
 * Provider that returns the string key from the history view model's KeyModule. It holds no state,
 * so create always returns the one shared instance from InstanceHolder, and get and provide both
 * give the same key.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = YLBarcodeReaderHistoryViewModel_HiltModules.KeyModule.provide();
    // The key is passed through checkNotNullFromProvides before being returned; keep this call
    // when changing the key source.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once, the first time InstanceHolder's INSTANCE is accessed.
     */
    public static final YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
