/*
 * Moves the detail fragment's web view forward one page when invoked. It does nothing when the tab
 * fragment currently has no detail fragment, and it returns Unit either way.
 */
package li.yapp.sdk.features.webview.presentation.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ForwardWebViewAction extends Lambda implements Function0 {
    public final TabWebViewFragment $fragment;

    public ForwardWebViewAction(TabWebViewFragment tabWebViewFragment) {
        super(0);
        this.$fragment = tabWebViewFragment;
    }

    @Override // Function0
    public final Object invoke() {
        YLCustomDetailFragment yLCustomDetailFragment = this.$fragment.getDetailFragment();
        if (yLCustomDetailFragment != null) {
            yLCustomDetailFragment.goForwardWebView();
        }
        return Unit.INSTANCE;
    }
}
