/*
 * On each back stack change, finds the fragment now shown in the activity's R.id.content container
 * and restarts action bar observation for it, replacing the job stored on the activity.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomizeKt;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public final class MainBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final YLMainActivity mainActivity;

    public MainBackStackListener(YLMainActivity yLMainActivity) {
        this.mainActivity = yLMainActivity;
    }

    @Override
    public final void onBackStackChanged() {
        YLMainActivity.Companion companion = YLMainActivity.Companion;
        YLMainActivity yLMainActivity = this.mainActivity;
        Intrinsics.checkNotNullParameter(yLMainActivity, "this$0");
        Fragment fragment = yLMainActivity.getSupportFragmentManager().findFragmentById(R.id.content);
        // An empty container leaves the current job running untouched.
        if (fragment != null) {
            Job job = yLMainActivity.job;
            // The previous observation is cancelled first so only one fragment's action bar
            // settings drive the activity at a time.
            if (job != null) {
                job.cancel(null);
            }
            // The returned job is stored so the next change, from either listener, can cancel it.
            yLMainActivity.job = ActionBarCustomizeKt.observeActionBarCustomize(fragment, new ActionBarCustomizeCoroutine(yLMainActivity, null), new MainActionBarVisibilityCollector(yLMainActivity, null));
        }
    }
}
