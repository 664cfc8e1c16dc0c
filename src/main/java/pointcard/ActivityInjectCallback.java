package pointcard;

import android.content.Context;

import li.yapp.sdk.features.point2.presentation.view.Hilt_YLPointCardFullScreenActivity;

import injection.ActivityInjector;

/**
 * Bridges the injector interface to the activity; the given context is ignored and injection
 * always targets the captured activity.
 */
public final class ActivityInjectCallback implements ActivityInjector {
    public final Hilt_YLPointCardFullScreenActivity activity;

    public ActivityInjectCallback(Hilt_YLPointCardFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override // injection.ActivityInjector
    public final void inject(Context context) {
        this.activity.inject();
    }
}
