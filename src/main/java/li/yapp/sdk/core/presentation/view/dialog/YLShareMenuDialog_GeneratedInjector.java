/*
 * A FragmentComponent entry point for YLShareMenuDialog: one method that fills the dialog's
 * @Inject members, usable only from a fragment-level component, with YLShareMenuDialog as the
 * originating class.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLShareMenuDialog} has the component inject {@link YLShareMenuDialog}.
 */
@OriginatingElement(topLevelClass = YLShareMenuDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLShareMenuDialog_GeneratedInjector {
  void injectYLShareMenuDialog(YLShareMenuDialog yLShareMenuDialog);
}
