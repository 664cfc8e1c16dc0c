/*
 * Adapts a stored zero-argument callback into a Lambda of arity zero; each invoke runs the
 * callback once and returns Unit.
 */
package app.composable.previews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionCallbackInvoker extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public ActionCallbackInvoker(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The callback's own result is dropped, so callers receive Unit.INSTANCE.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
