/*
 * The same contract for YLMainActivity: an ActivityComponent entry point with a single method that
 * fills the activity's @Inject members, with YLMainActivity as its originating class.
 */
package li.yapp.sdk.core.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLMainActivity} has the component inject {@link YLMainActivity}.
 */
@OriginatingElement(topLevelClass = YLMainActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLMainActivity_GeneratedInjector {
  void injectYLMainActivity(YLMainActivity yLMainActivity);
}
