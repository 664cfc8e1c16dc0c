/*
 * Installed in the activity component, so the component the Hilt base class builds implements it;
 * injectYLBarcodeReaderActivity fills the activity's @Inject members, including the history
 * repository that finishActivity saves through.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLBarcodeReaderActivity} has the component inject {@link YLBarcodeReaderActivity}.
 */
@OriginatingElement(topLevelClass = YLBarcodeReaderActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLBarcodeReaderActivity_GeneratedInjector {
  void injectYLBarcodeReaderActivity(YLBarcodeReaderActivity yLBarcodeReaderActivity);
}
