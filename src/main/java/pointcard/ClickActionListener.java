/*
 * One click listener serves two unrelated actions, chosen by the integer id given at construction,
 * and casts context and target to different types for each. Id 0 starts login from a point-card
 * fragment, and any other id copies an SSL error's text to the clipboard.
 */
package pointcard;

import android.content.Context;
import android.net.http.SslError;
import android.view.View;

import li.yapp.sdk.core.util.YLStringUtil;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * The object the action runs on: a YLPointCardFragment when id is 0, otherwise a
     * YLCustomDetailFragment.BaseWebViewClient. A mismatched type throws ClassCastException at
     * click time, not at construction.
     */
    public final Object context;
    public final int id;
    /**
     * The action's argument: a YLPointCardViewModel.Screen.NotLoggedIn for id 0, otherwise an
     * SslError.
     */
    public final Object target;

    public ClickActionListener(int id, Object context, Object target) {
        this.id = id;
        this.context = context;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int id = this.id;
        Object context = this.context;
        Object target = this.target;
        switch (id) {
            case 0:
                YLPointCardFragment.Companion unused = YLPointCardFragment.Companion;
                Intrinsics.checkNotNullParameter((YLPointCardFragment) context, "this$0");
                ((YLPointCardFragment) context).startLogin(((YLPointCardViewModel.Screen.NotLoggedIn) target).getAuthInfo());
                return;
            // Every id other than 0 lands here, so ids 1 and 7 both copy the error.
            default:
                YLCustomDetailFragment.BaseWebViewClient baseWebViewClient = (YLCustomDetailFragment.BaseWebViewClient) context;
                SslError sslError = (SslError) target;
                Intrinsics.checkNotNullParameter(baseWebViewClient, "this$0");
                Intrinsics.checkNotNullParameter(sslError, "$error");
                YLStringUtil companion = YLStringUtil.INSTANCE;
                // requireContext throws if the web view client's fragment is no longer attached,
                // so the copy only works while that fragment is attached.
                Context requireContext = baseWebViewClient.getFragment().requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                companion.copyToClipboard(requireContext, sslError.toString());
                return;
        }
    }
}
