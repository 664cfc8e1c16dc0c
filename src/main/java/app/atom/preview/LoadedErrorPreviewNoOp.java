/*
 * A stateless zero-argument function that does nothing and returns Unit.
 */
package app.atom.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadedErrorPreviewNoOp extends Lambda implements Function0 {
    /**
     * A shared object; the public constructor still allows further copies.
     */
    public static final LoadedErrorPreviewNoOp INSTANCE = new LoadedErrorPreviewNoOp();

    public LoadedErrorPreviewNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
