/*
 * Callback that forwards a selected tab position to the fragment's view model, unboxing the number
 * it receives and calling onTabSelected.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ScrollMenuTabSelectedHandler extends Lambda implements Function1 {
    public final YLScrollMenuFragment fragment;

    public ScrollMenuTabSelectedHandler(YLScrollMenuFragment fragment) {
        // Arity 1 matches the single tab-position argument that invoke expects.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        YLScrollMenuFragment fragment = this.fragment;
        fragment.getViewModel().onTabSelected(intValue);
        return Unit.INSTANCE;
    }
}
