/*
 * A FragmentComponent entry point whose one method fills FullScreenDialog's @Inject members, such
 * as its design settings use case, with FullScreenDialog named as the originating class.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_FullScreenDialog} has the component inject {@link FullScreenDialog}.
 */
@OriginatingElement(topLevelClass = FullScreenDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FullScreenDialog_GeneratedInjector {
  void injectFullScreenDialog(FullScreenDialog fullScreenDialog);
}
