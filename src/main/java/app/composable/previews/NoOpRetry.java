/*
 * A Function0 that performs no work and returns Unit.
 */
package app.composable.previews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpRetry extends Lambda implements Function0 {
    /**
     * The class has no fields, so this instance is shared.
     */
    public static final NoOpRetry INSTANCE = new NoOpRetry();

    public NoOpRetry() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
