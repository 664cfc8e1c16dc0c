/*
 * Installed in the fragment component, so the fragment's Hilt component implements this interface;
 * injectYLBarcodeReaderHistoryFragment then fills YLBarcodeReaderHistoryFragment's @Inject members
 * when the Hilt base class injects it.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLBarcodeReaderHistoryFragment} has the component inject {@link YLBarcodeReaderHistoryFragment}.
 */
@OriginatingElement(topLevelClass = YLBarcodeReaderHistoryFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLBarcodeReaderHistoryFragment_GeneratedInjector {
  void injectYLBarcodeReaderHistoryFragment(YLBarcodeReaderHistoryFragment yLBarcodeReaderHistoryFragment);
}
