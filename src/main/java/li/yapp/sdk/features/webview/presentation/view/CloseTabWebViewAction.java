/*
 * Closes a tab web view screen when invoked. If the fragment's arguments hold a request key, it
 * first posts a fragment result under that key with tabwebview_bundle_key set to close. It then
 * finishes the hosting activity according to finish_activity_on_dismiss.
 */
package li.yapp.sdk.features.webview.presentation.view;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;


import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

public final class CloseTabWebViewAction extends Lambda implements Function0 {
    public final TabWebViewFragment $fragment;

    public CloseTabWebViewAction(TabWebViewFragment tabWebViewFragment) {
        super(0);
        this.$fragment = tabWebViewFragment;
    }

    @Override // Function0
    public final Object invoke() {
        Fragment fragment = this.$fragment;
        BaseBundle arguments = fragment.getArguments();
        String requestKey = arguments != null ? arguments.getString("request_key") : null;
        BaseBundle arguments2 = fragment.getArguments();
        // With no arguments bundle the activity is always finished. With a bundle that lacks the
        // key, getBoolean yields false and the activity stays open.
        boolean finishActivity = arguments2 != null ? arguments2.getBoolean("finish_activity_on_dismiss") : true;
        // Without a request key, no result is posted and only the finish step applies.
        if (requestKey != null) {
            androidx.fragment.app.FragmentKt.setFragmentResult(fragment, requestKey, BundleKt.bundleOf(new Pair<>("tabwebview_bundle_key", "close")));
        }
        if (finishActivity) {
            fragment.requireActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
