/*
 * A stateless zero-argument function whose only effect is returning Unit.
 */
package app.atom.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadedPreviewNoOp extends Lambda implements Function0 {
    /**
     * One shared instance; since nothing is stored, any copy behaves the same.
     */
    public static final LoadedPreviewNoOp INSTANCE = new LoadedPreviewNoOp();

    public LoadedPreviewNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
