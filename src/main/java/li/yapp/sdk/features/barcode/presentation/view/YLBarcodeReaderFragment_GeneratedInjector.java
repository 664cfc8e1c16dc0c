/*
 * Installed in the fragment component, so the fragment's Hilt component implements this interface
 * and injectYLBarcodeReaderFragment fills YLBarcodeReaderFragment's @Inject members when the base
 * class injects it.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLBarcodeReaderFragment} has the component inject {@link YLBarcodeReaderFragment}.
 */
@OriginatingElement(topLevelClass = YLBarcodeReaderFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLBarcodeReaderFragment_GeneratedInjector {
  void injectYLBarcodeReaderFragment(YLBarcodeReaderFragment yLBarcodeReaderFragment);
}
