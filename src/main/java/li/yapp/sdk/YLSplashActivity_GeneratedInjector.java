/*
 * Declares the activity-scoped Hilt entry point; its one method fills the splash activity's
 * @Inject fields, such as the OkHttpClient and the AuthenticationManager.
 */
package li.yapp.sdk;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLSplashActivity} has the component inject {@link YLSplashActivity}.
 */
@OriginatingElement(topLevelClass = YLSplashActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLSplashActivity_GeneratedInjector {
  void injectYLSplashActivity(YLSplashActivity yLSplashActivity);
}
