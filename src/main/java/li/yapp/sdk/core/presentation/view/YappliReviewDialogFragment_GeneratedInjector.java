/*
 * A FragmentComponent entry point for YappliReviewDialogFragment: its one method fills that dialog
 * fragment's @Inject members, and only a fragment-level component provides it, with
 * YappliReviewDialogFragment as the originating class.
 */
package li.yapp.sdk.core.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YappliReviewDialogFragment} has the component inject {@link YappliReviewDialogFragment}.
 */
@OriginatingElement(topLevelClass = YappliReviewDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YappliReviewDialogFragment_GeneratedInjector {
  void injectYappliReviewDialogFragment(YappliReviewDialogFragment yappliReviewDialogFragment);
}
