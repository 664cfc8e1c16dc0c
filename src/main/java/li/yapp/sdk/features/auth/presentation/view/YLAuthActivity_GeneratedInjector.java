/*
 * Installed in the activity component, so the component that Hilt_YLAuthActivity builds implements
 * this interface and its cast in inject succeeds; injectYLAuthActivity fills YLAuthActivity's
 * @Inject members.
 */
package li.yapp.sdk.features.auth.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLAuthActivity} has the component inject {@link YLAuthActivity}.
 */
@OriginatingElement(topLevelClass = YLAuthActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLAuthActivity_GeneratedInjector {
  void injectYLAuthActivity(YLAuthActivity yLAuthActivity);
}
