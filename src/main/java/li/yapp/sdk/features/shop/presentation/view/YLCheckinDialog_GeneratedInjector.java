/*
 * Hilt entry point installed in FragmentComponent for YLCheckinDialog. The fragment component
 * implements injectYLCheckinDialog, which fills the dialog's @Inject members; OriginatingElement
 * names the dialog as its source class.
 */
package li.yapp.sdk.features.shop.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLCheckinDialog} has the component inject {@link YLCheckinDialog}.
 */
@OriginatingElement(topLevelClass = YLCheckinDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLCheckinDialog_GeneratedInjector {
  void injectYLCheckinDialog(YLCheckinDialog yLCheckinDialog);
}
