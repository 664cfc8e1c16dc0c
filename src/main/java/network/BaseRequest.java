/*
 * Adds nothing to ApiRequest; the listeners pass straight up to its constructor.
 */
package network;

import com.android.volley.Response;

/**
 * Request base of the point, banner and event-upload requests.
 */
public abstract class BaseRequest<T> extends ApiRequest<T> {

    public BaseRequest(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }
}
