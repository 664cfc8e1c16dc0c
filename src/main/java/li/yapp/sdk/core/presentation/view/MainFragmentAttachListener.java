/*
 * When a fragment attaches to the R.id.content container, restarts action bar observation for it.
 * It shares the activity's job field with MainBackStackListener, so whichever event fires last
 * owns the single active observation.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomizeKt;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentAttachListener implements FragmentOnAttachListener {
    public final YLMainActivity mainActivity;

    public MainFragmentAttachListener(YLMainActivity yLMainActivity) {
        this.mainActivity = yLMainActivity;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        YLMainActivity.Companion companion = YLMainActivity.Companion;
        YLMainActivity yLMainActivity = this.mainActivity;
        Intrinsics.checkNotNullParameter(yLMainActivity, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Attachments to any other container id are ignored and leave the current job alone.
        if (fragment.getId() == R.id.content) {
            Job job = yLMainActivity.job;
            // Cancelling before reassigning stops the earlier fragment's customize flow from still
            // updating the activity.
            if (job != null) {
                job.cancel(null);
            }
            // A new customize coroutine and visibility collector are built per fragment, bound to
            // the same activity.
            yLMainActivity.job = ActionBarCustomizeKt.observeActionBarCustomize(fragment, new ActionBarCustomizeCoroutine(yLMainActivity, null), new MainActionBarVisibilityCollector(yLMainActivity, null));
        }
    }
}
