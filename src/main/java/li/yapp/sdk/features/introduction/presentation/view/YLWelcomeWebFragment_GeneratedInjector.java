package li.yapp.sdk.features.introduction.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLWelcomeWebFragment} has the component inject {@link YLWelcomeWebFragment}.
 */
@OriginatingElement(topLevelClass = YLWelcomeWebFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLWelcomeWebFragment_GeneratedInjector {
  void injectYLWelcomeWebFragment(YLWelcomeWebFragment yLWelcomeWebFragment);
}
