/*
 * A Function0 whose invoke returns Unit without doing anything else.
 */
package app.composable.previews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpTextAction extends Lambda implements Function0 {
    /**
     * No state is held, so this shared instance suffices.
     */
    public static final NoOpTextAction INSTANCE = new NoOpTextAction();

    public NoOpTextAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
