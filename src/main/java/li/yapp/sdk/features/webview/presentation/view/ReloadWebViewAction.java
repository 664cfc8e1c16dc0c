/*
 * Reloads the detail fragment's web view when invoked. It does nothing when the tab fragment
 * currently has no detail fragment, and it returns Unit either way.
 */
package li.yapp.sdk.features.webview.presentation.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ReloadWebViewAction extends Lambda implements Function0 {
    public final TabWebViewFragment $fragment;

    public ReloadWebViewAction(TabWebViewFragment tabWebViewFragment) {
        super(0);
        this.$fragment = tabWebViewFragment;
    }

    @Override // Function0
    public final Object invoke() {
        YLCustomDetailFragment yLCustomDetailFragment = this.$fragment.getDetailFragment();
        if (yLCustomDetailFragment != null) {
            yLCustomDetailFragment.reloadWebView();
        }
        return Unit.INSTANCE;
    }
}
