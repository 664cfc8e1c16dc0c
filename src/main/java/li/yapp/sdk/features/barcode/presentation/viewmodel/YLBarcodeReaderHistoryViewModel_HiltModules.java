/*
 * Groups two modules for the history view model: KeyModule supplies its fully qualified class name
 * as a string key, and BindsModule declares that the view model is exposed as a ViewModel.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLBarcodeReaderHistoryViewModel_HiltModules {

  public static final class KeyModule {
    public static String provide() {
      return "li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel";
    }
  }

  public static abstract class BindsModule {
    public abstract ViewModel binds(YLBarcodeReaderHistoryViewModel vm);
  }
}
