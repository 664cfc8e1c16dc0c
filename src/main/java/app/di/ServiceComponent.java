package app.di;

import li.yapp.sdk.core.service.YLFirebaseMessagingService_GeneratedInjector;

/**
 * This type only gathers the service component's injector interfaces, so one component type can
 * inject every listed service.
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, YLFirebaseMessagingService_GeneratedInjector {
}
