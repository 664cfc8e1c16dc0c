/*
 * Groups two modules for the search view model: one binds it as a ViewModel, the other supplies
 * the class name string used as its key.
 */
package li.yapp.sdk.features.news.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLPrSearchViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(YLPrSearchViewModel vm);
  }

  public static final class KeyModule {
    public static String provide() {
      // The literal spells out the view model's fully qualified class name but is not derived from
      // the class, so moving or renaming the class leaves it out of step.
      return "li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel";
    }
  }
}
