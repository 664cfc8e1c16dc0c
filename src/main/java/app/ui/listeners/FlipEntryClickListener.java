/*
 * Click handler for an entry on the flip-animation home screen. It asks the router to open the
 * activity for the entry. When the router returns an Error result, it shows that result's message
 * as a snackbar over the fragment's view. Any other result needs no further action here.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.config.YLRouterRedirectResult;
import li.yapp.sdk.core.domain.entity.MessageString;
import li.yapp.sdk.core.presentation.extension.ActivitySnackbarExtKt;
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment;

public final class FlipEntryClickListener implements View.OnClickListener {
    public final YLHomeFlipAnimationFragment fragment;
    public final YLHomeJSON.Entry entry;

    public FlipEntryClickListener(YLHomeFlipAnimationFragment fragment, YLHomeJSON.Entry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        // getActivity() may be null when the fragment is detached, and it is passed to the router
        // unchanged.
        YLRouterRedirectResult result = YLRouter.Companion.redirectToActivity(fragment.getActivity(), entry);
        if (result instanceof YLRouterRedirectResult.Error) {
            // The require* calls throw IllegalStateException if the fragment is detached or has no
            // view, so the error path only works while the fragment is attached and showing.
            FragmentActivity activity = fragment.requireActivity();
            View view = fragment.requireView();
            MessageString errorMessage = ((YLRouterRedirectResult.Error) result).getErrorMessage();
            Context context = fragment.requireContext();
            ActivitySnackbarExtKt.makeSnackbar(activity, view, errorMessage.get(context), 0).show();
        }
    }
}
