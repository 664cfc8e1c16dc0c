/*
 * Injects the splash activity's dependencies once its context is available by calling inject on
 * the captured activity. The context argument is not used.
 */
package app.splash;

import android.content.Context;

import li.yapp.sdk.Hilt_YLSplashActivity;

public final class ActivityInjectorAdapter implements androidx.activity.contextaware.OnContextAvailableListener {
    public final Hilt_YLSplashActivity activity;

    public ActivityInjectorAdapter(Hilt_YLSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
