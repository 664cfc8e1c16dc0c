/*
 * Sets the geofence receiver's coroutine scope and notifier fields. injectMembers takes one value
 * from each provider at call time, scope first and notifier second, and passes each to a static
 * setter that writes the field directly. The setters can also be called on their own with values
 * that did not come from a provider.
 */
package li.yapp.sdk.core.receiver;

import javax.inject.Provider;

import li.yapp.sdk.di.ApplicationCoroutineScope;
import li.yapp.sdk.features.notification.YLNotifier;

import kotlinx.coroutines.CoroutineScope;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YLGeoFenceBroadcastReceiver_MembersInjector implements MembersInjector<YLGeoFenceBroadcastReceiver> {
  public final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  public final Provider<YLNotifier> notifierProvider;

  public YLGeoFenceBroadcastReceiver_MembersInjector(
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<YLNotifier> notifierProvider) {
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.notifierProvider = notifierProvider;
  }

  public static MembersInjector<YLGeoFenceBroadcastReceiver> create(
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<YLNotifier> notifierProvider) {
    return new YLGeoFenceBroadcastReceiver_MembersInjector(applicationCoroutineScopeProvider, notifierProvider);
  }

  @Override
  public void injectMembers(YLGeoFenceBroadcastReceiver instance) {
    // A fresh get on each call means that whether instances are shared across receivers depends on
    // how each provider is bound.
    injectApplicationCoroutineScope(instance, applicationCoroutineScopeProvider.get());
    injectNotifier(instance, notifierProvider.get());
  }

  @ApplicationCoroutineScope
  public static void injectApplicationCoroutineScope(YLGeoFenceBroadcastReceiver instance,
      CoroutineScope applicationCoroutineScope) {
    // A direct field write, so the receiver's field cannot be private.
    instance.applicationCoroutineScope = applicationCoroutineScope;
  }

  public static void injectNotifier(YLGeoFenceBroadcastReceiver instance, YLNotifier notifier) {
    instance.notifier = notifier;
  }
}
