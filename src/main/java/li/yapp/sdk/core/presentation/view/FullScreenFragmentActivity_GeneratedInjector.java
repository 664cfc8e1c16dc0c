package li.yapp.sdk.core.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_FullScreenFragmentActivity} has the component inject {@link FullScreenFragmentActivity}.
 */
@OriginatingElement(topLevelClass = FullScreenFragmentActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FullScreenFragmentActivity_GeneratedInjector {
  void injectFullScreenFragmentActivity(FullScreenFragmentActivity fullScreenFragmentActivity);
}
