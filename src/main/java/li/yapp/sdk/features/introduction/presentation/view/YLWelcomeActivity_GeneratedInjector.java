package li.yapp.sdk.features.introduction.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLWelcomeActivity} has the component inject {@link YLWelcomeActivity}.
 */
@OriginatingElement(topLevelClass = YLWelcomeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLWelcomeActivity_GeneratedInjector {
  void injectYLWelcomeActivity(YLWelcomeActivity yLWelcomeActivity);
}
