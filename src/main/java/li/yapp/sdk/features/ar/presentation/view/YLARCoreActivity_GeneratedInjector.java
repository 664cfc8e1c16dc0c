/*
 * @InstallIn(ActivityComponent.class) makes the activity component implement this interface. That
 * is what lets Hilt_YLARCoreActivity.inject() cast generatedComponent() to it and fill
 * YLARCoreActivity's injected members.
 */
package li.yapp.sdk.features.ar.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLARCoreActivity} has the component inject {@link YLARCoreActivity}.
 */
@OriginatingElement(topLevelClass = YLARCoreActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLARCoreActivity_GeneratedInjector {
  void injectYLARCoreActivity(YLARCoreActivity yLARCoreActivity);
}
