/*
 * Serves the PdfJsReaderViewModel key string as a Provider of String, through a lazily created
 * singleton factory. The string from KeyModule is null-checked before it is returned.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = PdfJsReaderViewModel_HiltModules.KeyModule.provide();
    // Fails with NullPointerException on a null key, so get and provide only ever return a
    // non-null string.
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  /**
   * Initialising a nested class creates INSTANCE once, on first use, and the JVM keeps this
   * thread-safe.
   */
  public static final class InstanceHolder {
    public static final PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
