/*
 * On each back stack change in the root fragment's child manager, finds the fragment in
 * R.id.content_fragment, reports it through onContentFragmentChanged, and restarts scroll menu
 * observation for it, keeping one job on the root fragment.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import li.yapp.sdk.R;
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomizeKt;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public final class RootBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final YLRootFragment rootFragment;

    public RootBackStackListener(YLRootFragment yLRootFragment) {
        this.rootFragment = yLRootFragment;
    }

    @Override
    public final void onBackStackChanged() {
        YLRootFragment.Companion companion = YLRootFragment.Companion;
        YLRootFragment yLRootFragment = this.rootFragment;
        Intrinsics.checkNotNullParameter(yLRootFragment, "this$0");
        Fragment fragment = yLRootFragment.getChildFragmentManager().findFragmentById(R.id.content_fragment);
        // If the container is empty, nothing is reported and the existing job keeps running.
        if (fragment != null) {
            // The change is reported before the observation is swapped.
            yLRootFragment.onContentFragmentChanged(fragment);
            Job scrollMenuCustomizeJob = yLRootFragment.scrollMenuCustomizeJob;
            // Cancelling the old job first stops a previous content fragment from still driving
            // the scroll menu.
            if (scrollMenuCustomizeJob != null) {
                scrollMenuCustomizeJob.cancel(null);
            }
            // The new job is stored so the next change, from either listener, can cancel it.
            yLRootFragment.scrollMenuCustomizeJob = ScrollMenuCustomizeKt.observeScrollMenuCustomize(fragment, new ScrollMenuCustomizeCollector(yLRootFragment));
        }
    }
}
