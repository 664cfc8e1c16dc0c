/*
 * Contract for a suspending interceptor, with a nested Chain that exposes the current
 * ImageRequest.
 */
package app.coil;

import app.coroutines.Continuation;
import app.request.ImageRequest;

public interface Interceptor {
    Object intercept(InterceptorChain chain, Continuation continuation);

    interface Chain {
        ImageRequest getRequest();
    }
}
