/*
 * Context-available listener that calls inject() on the given Hilt-generated activity base each
 * time it fires; the context argument itself is not used.
 */
package app.welcome;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import li.yapp.sdk.features.introduction.presentation.view.Hilt_YLWelcomeActivity;

public final class WelcomeActivityInjector implements OnContextAvailableListener {
    public final Hilt_YLWelcomeActivity activity;

    public WelcomeActivityInjector(Hilt_YLWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
