/*
 * Installed in the activity component, so each PDF reader activity's component implements this
 * method and fills that activity's injected members when its base class calls it.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLPdfJsReaderActivity} has the component inject {@link YLPdfJsReaderActivity}.
 */
@OriginatingElement(topLevelClass = YLPdfJsReaderActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLPdfJsReaderActivity_GeneratedInjector {
  void injectYLPdfJsReaderActivity(YLPdfJsReaderActivity yLPdfJsReaderActivity);
}
