/*
 * A no-op zero-argument function holding no state. Each call simply returns Unit.
 */
package app.atom.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnloadedErrorPreviewNoOp extends Lambda implements Function0 {
    /**
     * A shared singleton, although the public constructor can still create more.
     */
    public static final UnloadedErrorPreviewNoOp INSTANCE = new UnloadedErrorPreviewNoOp();

    public UnloadedErrorPreviewNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
