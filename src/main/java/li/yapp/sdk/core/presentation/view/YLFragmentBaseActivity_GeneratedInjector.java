/*
 * Declares the one inject method the activity component implements for YLFragmentBaseActivity.
 * Installing it in ActivityComponent means only an activity-level component can perform this
 * injection, and OriginatingElement names YLFragmentBaseActivity as its source class.
 */
package li.yapp.sdk.core.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLFragmentBaseActivity} has the component inject {@link YLFragmentBaseActivity}.
 */
@OriginatingElement(topLevelClass = YLFragmentBaseActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLFragmentBaseActivity_GeneratedInjector {
  void injectYLFragmentBaseActivity(YLFragmentBaseActivity yLFragmentBaseActivity);
}
