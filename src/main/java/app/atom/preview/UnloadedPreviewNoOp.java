/*
 * A stateless no-op Function0 whose invoke does nothing but return Unit.
 */
package app.atom.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnloadedPreviewNoOp extends Lambda implements Function0 {
    /**
     * A shared singleton; the public constructor still allows separate copies.
     */
    public static final UnloadedPreviewNoOp INSTANCE = new UnloadedPreviewNoOp();

    public UnloadedPreviewNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
