/*
 * A zero-argument Lambda whose invoke only returns Unit, with no side effects.
 */
package app.composable.previews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpTabSelect extends Lambda implements Function0 {
    /**
     * Stateless, so one instance covers all uses.
     */
    public static final NoOpTabSelect INSTANCE = new NoOpTabSelect();

    public NoOpTabSelect() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
