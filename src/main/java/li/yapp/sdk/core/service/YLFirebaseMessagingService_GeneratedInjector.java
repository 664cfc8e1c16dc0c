package li.yapp.sdk.core.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLFirebaseMessagingService} has the component inject {@link YLFirebaseMessagingService}.
 */
@OriginatingElement(topLevelClass = YLFirebaseMessagingService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface YLFirebaseMessagingService_GeneratedInjector {
  void injectYLFirebaseMessagingService(YLFirebaseMessagingService yLFirebaseMessagingService);
}
