/*
 * Runs dependency injection on a Hilt-generated AR activity as soon as a Context becomes
 * available, by calling the activity's inject method from the context-aware listener callback.
 */
package arcore;

import android.content.Context;

import li.yapp.sdk.features.ar.presentation.view.Hilt_YLARCoreActivity;

public final class ArCoreActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final Hilt_YLARCoreActivity activity;

    public ArCoreActivityInjector(Hilt_YLARCoreActivity hiltActivity) {
        activity = hiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
