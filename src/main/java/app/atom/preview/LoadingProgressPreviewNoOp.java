/*
 * A zero-argument function with no state and no side effects; calling it only yields Unit.
 */
package app.atom.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingProgressPreviewNoOp extends Lambda implements Function0 {
    /**
     * A shared singleton, although the public constructor allows more instances.
     */
    public static final LoadingProgressPreviewNoOp INSTANCE = new LoadingProgressPreviewNoOp();

    public LoadingProgressPreviewNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
