/*
 * Holds the suspended state of EngineInterceptor.intercept, keeping the chain and interceptor
 * across a suspension; invokeSuspend records the resumed value, forces the sign bit of label on
 * and calls intercept again with a null chain and this object.
 */
package app.coil;

import app.continuations.BaseContinuation;
import app.continuations.DebugMetadata;
import app.coroutines.Continuation;

@DebugMetadata(m = "intercept", c = "coil.intercept.EngineInterceptor", l = {73}, f = "EngineInterceptor.kt")
public final class InterceptContinuation extends BaseContinuation {
    public final EngineInterceptor engineInterceptor;
    public Object result;
    public EngineInterceptor interceptor;
    public Interceptor.Chain chain;
    public int label;

    public InterceptContinuation(EngineInterceptor interceptor, Continuation<? super InterceptContinuation> continuation) {
        super(continuation);
        this.engineInterceptor = interceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.engineInterceptor.intercept(null, this);
    }
}
