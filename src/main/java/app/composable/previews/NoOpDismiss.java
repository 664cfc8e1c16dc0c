/*
 * A Function0 whose invoke returns Unit and changes nothing.
 */
package app.composable.previews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpDismiss extends Lambda implements Function0 {
    /**
     * Carries no state; callers can reuse this one instance.
     */
    public static final NoOpDismiss INSTANCE = new NoOpDismiss();

    public NoOpDismiss() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
