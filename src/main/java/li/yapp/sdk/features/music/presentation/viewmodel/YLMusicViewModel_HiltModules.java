/*
 * KeyModule yields the view model's fully qualified class name as a key, and BindsModule exposes
 * YLMusicViewModel as a plain ViewModel.
 */
package li.yapp.sdk.features.music.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLMusicViewModel_HiltModules {
  public static final class KeyModule {
    public static String provide() {
      return "li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel";
    }
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(YLMusicViewModel vm);
  }
}
