/*
 * Hilt entry point installed in the activity component; the activity base casts the component to
 * this interface and calls its one method to fill the activity's fields.
 */
package li.yapp.sdk.features.photoframe.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLPhotoFrameActivity} has the component inject {@link YLPhotoFrameActivity}.
 */
@OriginatingElement(topLevelClass = YLPhotoFrameActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLPhotoFrameActivity_GeneratedInjector {
  void injectYLPhotoFrameActivity(YLPhotoFrameActivity yLPhotoFrameActivity);
}
