/*
 * Declares an abstract binding from PdfJsReaderViewModel to ViewModel and a key provider naming
 * that class.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PdfJsReaderViewModel_HiltModules {

  public abstract static class BindsModule {

    public abstract ViewModel binds(PdfJsReaderViewModel vm);
  }

  public static final class KeyModule {

    public static String provide() {
      // Hard-coded fully qualified class name; it stays unchanged if the class is renamed or
      // moved.
      return "li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel";
    }
  }
}
