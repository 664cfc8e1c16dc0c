/*
 * Requests a fresh layout of a root fragment's view. When the fragment's activity is the main
 * activity, it also requests a layout of that activity's navigation bar content container. Every
 * taskType value takes the same default branch.
 */
package camera;

import android.view.View;

import androidx.fragment.app.FragmentActivity;


import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.YLRootFragment;


import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        YLMainActivity yLMainActivity = null;
        switch (this.taskType) {
            default:
                YLRootFragment yLRootFragment = (YLRootFragment) target;
                // A null target fails here with an exception naming this$0, before anything is
                // touched.
                Intrinsics.checkNotNullParameter(yLRootFragment, "this$0");
                View view = yLRootFragment.getView();
                // The view is null before the fragment creates it and after it is destroyed, so
                // the layout request is skipped in those cases.
                if (view != null) {
                    view.requestLayout();
                }
                FragmentActivity activity = yLRootFragment.getActivity();
                // Any other activity, or none when the fragment is detached, leaves the reference
                // null, so the container is skipped.
                if (activity instanceof YLMainActivity) {
                    yLMainActivity = (YLMainActivity) activity;
                }
                if (yLMainActivity != null) {
                    View navigationBarContentContainer = yLMainActivity.getNavigationBarContentContainer();
                    if (navigationBarContentContainer != null) {
                        navigationBarContentContainer.requestLayout();
                    }
                }
                return;
        }
    }
}
