package li.yapp.sdk.features.legal.presentation;

import androidx.lifecycle.ViewModel;

public final class LegalViewModel_HiltModules {
  /**
   * Binds {@link LegalViewModel} as a {@link ViewModel}.
   */
  public abstract static class BindsModule {
    /**
     * Abstract binding; the parameter type picks LegalViewModel.
     */
    public abstract ViewModel binds(LegalViewModel vm);
  }

  /**
   * Provides the key under which {@link LegalViewModel} is registered.
   */
  public static final class KeyModule {
    public static String provide() {
      // Equals LegalViewModel's fully qualified name and must track renames.
      return "li.yapp.sdk.features.legal.presentation.LegalViewModel";
    }
  }
}
