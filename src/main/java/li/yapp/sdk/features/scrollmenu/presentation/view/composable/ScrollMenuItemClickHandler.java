/*
 * Zero-argument click callback that captures one item index and, when run, passes that index to
 * the wrapped one-argument onClick function.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.composable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ScrollMenuItemClickHandler extends Lambda implements Function0 {
    public final Function1<Integer, Unit> onClick;
    public final int index;

    public ScrollMenuItemClickHandler(int index, Function1 onClick) {
        super(0);
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The int is boxed because the Kotlin function type takes an Integer object.
        Integer valueOf = Integer.valueOf(this.index);
        this.onClick.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
