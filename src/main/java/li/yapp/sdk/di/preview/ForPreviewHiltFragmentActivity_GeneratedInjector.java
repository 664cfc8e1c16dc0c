/*
 * Because the interface is installed in ActivityComponent, that component implements this method.
 * Hilt_ForPreviewHiltFragmentActivity.inject casts its generated component to this interface to
 * reach it.
 */
package li.yapp.sdk.di.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_ForPreviewHiltFragmentActivity} has the component inject {@link ForPreviewHiltFragmentActivity}.
 */
@OriginatingElement(topLevelClass = ForPreviewHiltFragmentActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForPreviewHiltFragmentActivity_GeneratedInjector {
  void injectForPreviewHiltFragmentActivity(ForPreviewHiltFragmentActivity forPreviewHiltFragmentActivity);
}
