/*
 * Hands out the BookReaderViewModel key string through Dagger's Provider interface, using one
 * shared factory instance. It null-checks the value taken from KeyModule.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = BookReaderViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if KeyModule.provide returns null, so get never passes a null
    // key on.
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  /**
   * The holder defers building the singleton until create first reads it, and JVM class
   * initialisation runs that only once without locks.
   */
  public static final class InstanceHolder {
    public static final BookReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
