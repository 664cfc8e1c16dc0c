/*
 * Calls inject() on the held Hilt point-card full-screen activity when the context-available
 * callback fires, so the listener must be registered on that activity before its context exists or
 * injection never happens.
 */
package pointcard;

import android.content.Context;

import li.yapp.sdk.features.point2.presentation.view.Hilt_YLPointCardFullScreenActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectCallback implements OnContextAvailableListener {
    public final Hilt_YLPointCardFullScreenActivity activity;

    public ActivityInjectCallback(Hilt_YLPointCardFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
