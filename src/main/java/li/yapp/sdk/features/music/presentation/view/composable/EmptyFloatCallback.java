/*
 * A shared float callback that does nothing. The boxed invoke unboxes its Number argument as a
 * float, passes it to the typed invoke, which discards it, and returns Unit. A non-Number argument
 * still fails the cast.
 */
package li.yapp.sdk.features.music.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyFloatCallback extends Lambda implements Function1 {
    public static final EmptyFloatCallback INSTANCE = new EmptyFloatCallback();

    public EmptyFloatCallback() {
        super(1);
    }

    public final void invoke(float f) {
        // The value is ignored.
    }

    @Override
    public final Object invoke(Object p1) {
        invoke(((Number) p1).floatValue());
        return Unit.INSTANCE;
    }
}
