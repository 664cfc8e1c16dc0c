package li.yapp.sdk.features.freelayout.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLFreeLayoutDialog} has the component inject {@link YLFreeLayoutDialog}.
 */
@OriginatingElement(topLevelClass = YLFreeLayoutDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLFreeLayoutDialog_GeneratedInjector {
  void injectYLFreeLayoutDialog(YLFreeLayoutDialog yLFreeLayoutDialog);
}
