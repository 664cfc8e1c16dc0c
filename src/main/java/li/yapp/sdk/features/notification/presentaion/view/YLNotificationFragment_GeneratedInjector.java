/*
 * Declares the member-injection method for YLNotificationFragment, installed in FragmentComponent
 * so that component implements it.
 */
package li.yapp.sdk.features.notification.presentaion.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects {@link YLNotificationFragment}.
 */
@OriginatingElement(topLevelClass = YLNotificationFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLNotificationFragment_GeneratedInjector {
  /**
   * Takes the fragment whose useCase and applicationDesignSettingsUseCase fields are to be set.
   */
  void injectYLNotificationFragment(YLNotificationFragment yLNotificationFragment);
}
