/*
 * Base of the partner API requests; it makes queue return the request itself.
 */
package network;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import net.rentarex.CacheableRequest;

/**
 * Request base of the partner SDK's API clients; queueing returns the request as this type.
 */
public abstract class ApiRequest<T> extends CacheableRequest<T> {

    public ApiRequest(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }

    @Override
    public ApiRequest<T> queue(RequestQueue client) {
        // Adds the request to the Volley queue and returns it, so calls can be chained or the
        // request kept.
        client.add(this);
        return this;
    }
}
