/*
 * Hilt entry point in the singleton component. Through it, the generated base class has the
 * component fill YLGeoFenceBroadcastReceiver's injected fields on each receive.
 */
package li.yapp.sdk.core.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLGeoFenceBroadcastReceiver} has the component inject {@link YLGeoFenceBroadcastReceiver}.
 */
@OriginatingElement(topLevelClass = YLGeoFenceBroadcastReceiver.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface YLGeoFenceBroadcastReceiver_GeneratedInjector {
  void injectYLGeoFenceBroadcastReceiver(YLGeoFenceBroadcastReceiver yLGeoFenceBroadcastReceiver);
}
