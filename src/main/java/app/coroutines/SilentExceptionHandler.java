/*
 * Coroutine context element stored under the CoroutineExceptionHandler key, so adding it to a
 * context sends that context's uncaught coroutine exceptions to handleException, where they end
 * with no logging or rethrow.
 */
package app.coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Exception handler that ignores every exception passed to it.
 */
public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    private volatile Object _preHandler = this;

    public SilentExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // NOP
    }
}
