/*
 * Supplies the LegalViewModel key string as a Provider. get and provide both return the string
 * from LegalViewModel_HiltModules.KeyModule.provide(), and create returns one shared instance.
 */
package li.yapp.sdk.features.legal.presentation;

import dagger.internal.Preconditions;

public final class LegalViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LegalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = LegalViewModel_HiltModules.KeyModule.provide();
    // The key goes through checkNotNullFromProvides and comes back unchanged.
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  /** Holds the shared factory instance. */
  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, so every create call yields this same factory.
     */
    public static final LegalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
