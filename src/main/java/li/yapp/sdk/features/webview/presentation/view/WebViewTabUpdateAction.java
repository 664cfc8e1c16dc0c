/*
 * Re-runs the WebViewTab composable of a TabWebViewFragment when Compose asks to recompose it. It
 * keeps the fragment and the change flags from the first call.
 */
package li.yapp.sdk.features.webview.presentation.view;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class WebViewTabUpdateAction extends Lambda implements Function2 {
    public final TabWebViewFragment $fragment;
    public final int $$changed;

    public WebViewTabUpdateAction(TabWebViewFragment tabWebViewFragment, int changed) {
        super(2);
        this.$fragment = tabWebViewFragment;
        this.$$changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR with 1 sets the lowest bit of the stored flags before updateChangedFlags adjusts them
        // for the new call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TabWebViewFragment._access$WebViewTab(this.$fragment, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
