/*
 * Same shape as the history modules: KeyModule returns the reader view model's fully qualified
 * class name as its key, and BindsModule exposes that view model as a ViewModel.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLBarcodeReaderViewModel_HiltModules {

  public static final class KeyModule {
    public static String provide() {
      return "li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel";
    }
  }

  public static abstract class BindsModule {
    public abstract ViewModel binds(YLBarcodeReaderViewModel vm);
  }
}
