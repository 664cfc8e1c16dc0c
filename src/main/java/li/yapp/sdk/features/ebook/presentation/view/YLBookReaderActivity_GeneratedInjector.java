/*
 * Installed in the activity component, so each reader activity's component implements this method
 * and fills that activity's injected members when its base class calls it.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLBookReaderActivity} has the component inject {@link YLBookReaderActivity}.
 */
@OriginatingElement(topLevelClass = YLBookReaderActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLBookReaderActivity_GeneratedInjector {
  void injectYLBookReaderActivity(YLBookReaderActivity yLBookReaderActivity);
}
