/*
 * Holds the suspended state of EngineInterceptor.decode between resumptions, keeping the values
 * that method still needs after it suspends. invokeSuspend records the value it is resumed with in
 * result, forces the sign bit of label on, and calls decode again with null for every argument
 * except this object.
 */
package app.coil;

import app.components.ComponentRegistry;
import app.continuations.BaseContinuation;
import app.continuations.DebugMetadata;
import app.coroutines.Continuation;
import app.decode.Decoder;
import app.params.Options;
import app.params.Parameters;
import app.request.ImageRequest;
import app.request.RequestSource;

@DebugMetadata(m = "decode", c = "coil.intercept.EngineInterceptor", l = {199}, f = "EngineInterceptor.kt")
public final class DecodeContinuation extends BaseContinuation {
    public Decoder decoder;
    public Options options;
    public ImageRequest request;
    public Object result;
    public int label;
    public final EngineInterceptor engineInterceptor;
    public EngineInterceptor interceptor;
    public Object data;
    public RequestSource source;
    public ComponentRegistry registry;
    public Parameters parameters;
    public int savedInt;

    public DecodeContinuation(EngineInterceptor interceptor, Continuation<? super DecodeContinuation> continuation) {
        super(continuation);
        this.engineInterceptor = interceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing forces only the sign bit on and leaves every other bit of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return EngineInterceptor.decode(this.engineInterceptor, null, null, null, null, null, null, this);
    }
}
