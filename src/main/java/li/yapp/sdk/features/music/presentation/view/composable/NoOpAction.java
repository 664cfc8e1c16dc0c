/*
 * A shared function with no arguments that has no effect and returns Unit on each call. INSTANCE
 * avoids allocating a new object for each use.
 */
package li.yapp.sdk.features.music.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
