/*
 * Installed in ActivityComponent, so the full-screen point-card activity's @Inject members come
 * from activity-level bindings and the parent components. The one method fills all of them on the
 * given activity.
 */
package li.yapp.sdk.features.point2.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLPointCardFullScreenActivity} has the component inject {@link YLPointCardFullScreenActivity}.
 */
@OriginatingElement(topLevelClass = YLPointCardFullScreenActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLPointCardFullScreenActivity_GeneratedInjector {
  void injectYLPointCardFullScreenActivity(YLPointCardFullScreenActivity yLPointCardFullScreenActivity);
}
