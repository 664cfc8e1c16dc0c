/*
 * When a child fragment attaches to R.id.content_fragment, reports it to the root fragment and
 * restarts scroll menu observation for it. It writes the same scrollMenuCustomizeJob field as
 * RootBackStackListener, so the latest event owns the only active observation.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import li.yapp.sdk.R;
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomizeKt;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public final class RootFragmentAttachListener implements FragmentOnAttachListener {
    public final YLRootFragment rootFragment;

    public RootFragmentAttachListener(YLRootFragment yLRootFragment) {
        this.rootFragment = yLRootFragment;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        YLRootFragment.Companion companion = YLRootFragment.Companion;
        YLRootFragment yLRootFragment = this.rootFragment;
        Intrinsics.checkNotNullParameter(yLRootFragment, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Fragments attached to any other container are ignored and the current job is left
        // running.
        if (fragment.getId() == R.id.content_fragment) {
            // The root fragment learns of the new content before observation is moved to it.
            yLRootFragment.onContentFragmentChanged(fragment);
            Job scrollMenuCustomizeJob = yLRootFragment.scrollMenuCustomizeJob;
            // The old job is cancelled so two content fragments never update the scroll menu at
            // once.
            if (scrollMenuCustomizeJob != null) {
                scrollMenuCustomizeJob.cancel(null);
            }
            // A fresh collector bound to the root fragment is paired with the new fragment's flow.
            yLRootFragment.scrollMenuCustomizeJob = ScrollMenuCustomizeKt.observeScrollMenuCustomize(fragment, new ScrollMenuCustomizeCollector(yLRootFragment));
        }
    }
}
