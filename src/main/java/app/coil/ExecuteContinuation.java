/*
 * Holds the suspended state of EngineInterceptor.execute between resumptions, including the
 * request, a key and four SnackBarHolder values. invokeSuspend records the value it is resumed
 * with in result, forces the sign bit of label on, and calls execute again with null for every
 * argument except this object.
 */
package app.coil;

import app.continuations.BaseContinuation;
import app.continuations.DebugMetadata;
import app.coroutines.Continuation;
import app.request.ImageRequest;
import app.runtime.SnackBarHolder;

@DebugMetadata(m = "execute", c = "coil.intercept.EngineInterceptor", l = {122, 126, 144}, f = "EngineInterceptor.kt")
public final class ExecuteContinuation extends BaseContinuation {
    public Object result;
    public Object data;
    public ImageRequest request;
    public final EngineInterceptor engineInterceptor;
    public EngineInterceptor interceptor;
    public SnackBarHolder memoryHolder;
    public SnackBarHolder diskHolder;
    public SnackBarHolder fetchHolder;
    public SnackBarHolder networkHolder;
    public Object key;
    public int label;

    public ExecuteContinuation(EngineInterceptor interceptor, Continuation<? super ExecuteContinuation> continuation) {
        super(continuation);
        this.engineInterceptor = interceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is forced on; the remaining bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return EngineInterceptor.execute(this.engineInterceptor, null, null, null, null, this);
    }
}
