/*
 * A stateless callback that accepts a float and ignores it. Calls through Function1 cast the
 * argument to Number and take its float value before discarding it, and they return Unit. INSTANCE
 * lets all callers share one object.
 */
package li.yapp.sdk.features.music.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreFloatCallback extends Lambda implements Function1 {
    public static final IgnoreFloatCallback INSTANCE = new IgnoreFloatCallback();

    public IgnoreFloatCallback() {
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
