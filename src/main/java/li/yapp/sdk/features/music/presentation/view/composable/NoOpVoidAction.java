/*
 * A function with no arguments whose invoke only returns Unit. The single INSTANCE is shared by
 * every caller, since the object holds no state.
 */
package li.yapp.sdk.features.music.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpVoidAction extends Lambda implements Function0 {
    public static final NoOpVoidAction INSTANCE = new NoOpVoidAction();

    public NoOpVoidAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
