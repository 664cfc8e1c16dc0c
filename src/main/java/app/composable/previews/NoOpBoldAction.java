/*
 * A Function0 that ignores the call and returns Unit.
 */
package app.composable.previews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpBoldAction extends Lambda implements Function0 {
    /**
     * Stateless, so this single instance can be reused anywhere.
     */
    public static final NoOpBoldAction INSTANCE = new NoOpBoldAction();

    public NoOpBoldAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
