/*
 * Runs dependency injection for the auth activity: once the activity's context becomes available,
 * it calls inject() on the activity it was built with.
 */
package auth.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import li.yapp.sdk.features.auth.presentation.view.Hilt_YLAuthActivity;

public final class AuthActivityInjector implements OnContextAvailableListener {
    public final Hilt_YLAuthActivity activity;

    public AuthActivityInjector(Hilt_YLAuthActivity hiltYLAuthActivity) {
        this.activity = hiltYLAuthActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
