/*
 * A zero-argument Lambda whose invoke has no effect besides returning Unit.
 */
package app.composable.previews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpClick extends Lambda implements Function0 {
    /**
     * No fields, so sharing one instance is enough.
     */
    public static final NoOpClick INSTANCE = new NoOpClick();

    public NoOpClick() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
