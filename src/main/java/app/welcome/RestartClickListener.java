/*
 * Click handler that restarts the app through the router for the given welcome activity, then
 * dismisses the snackbar held in the shared Kotlin ObjectRef. The snackbar is read from the ref at
 * click time, so whatever value the ref holds then is the one used.
 */
package app.welcome;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class RestartClickListener implements View.OnClickListener {
    public final YLWelcomeActivity activity;
    public final ObjectRef snackBar;

    public RestartClickListener(YLWelcomeActivity activity, ObjectRef snackBar) {
        this.activity = activity;
        this.snackBar = snackBar;
    }

    @Override
    public final void onClick(View view) {
        YLWelcomeActivity.Companion companion = YLWelcomeActivity.Companion;
        YLWelcomeActivity this$0 = activity;
        ObjectRef $snackBar = snackBar;
        YLRouter.Companion.restartApp(this$0);
        BaseTransientBottomBar baseTransientBottomBar = (Snackbar) $snackBar.element;
        // The ref's element may still be null, in which case only the restart happens.
        if (baseTransientBottomBar != null) {
            baseTransientBottomBar.dismiss();
        }
    }
}
