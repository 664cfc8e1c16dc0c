/*
 * Declares the method by which FragmentComponent fills the members of
 * YLNotificationDialogFragment. Hilt_YLNotificationDialogFragment.inject casts its component to
 * this interface and calls it at most once per fragment.
 */
package li.yapp.sdk.features.notification.presentaion.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLNotificationDialogFragment} has the component inject {@link YLNotificationDialogFragment}.
 */
@OriginatingElement(topLevelClass = YLNotificationDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLNotificationDialogFragment_GeneratedInjector {
  void injectYLNotificationDialogFragment(YLNotificationDialogFragment yLNotificationDialogFragment);
}
