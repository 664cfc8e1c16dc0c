/*
 * Pairs an abstract binding that exposes BookReaderViewModel as a plain ViewModel with a key
 * provider for it.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class BookReaderViewModel_HiltModules {

  public abstract static class BindsModule {

    public abstract ViewModel binds(BookReaderViewModel vm);
  }

  public static final class KeyModule {

    public static String provide() {
      // A literal copy of the class's fully qualified name; it will not follow a rename or a
      // package move.
      return "li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel";
    }
  }
}
