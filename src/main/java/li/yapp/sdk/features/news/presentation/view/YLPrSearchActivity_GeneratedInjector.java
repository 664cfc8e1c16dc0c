/*
 * Declares the one method by which ActivityComponent fills the injected members of
 * YLPrSearchActivity; because it is installed there, the component implements this interface and
 * can be cast to it.
 */
package li.yapp.sdk.features.news.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLPrSearchActivity} has the component inject {@link YLPrSearchActivity}.
 */
@OriginatingElement(topLevelClass = YLPrSearchActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLPrSearchActivity_GeneratedInjector {
  void injectYLPrSearchActivity(YLPrSearchActivity yLPrSearchActivity);
}
