/*
 * Adds nothing to network.ApiRequest beyond passing both listeners up, giving engine requests a
 * type apart from api.BaseRequest.
 */
package hm;

import com.android.volley.Response;

/**
 * Request base of the engine (token) requests.
 */
public abstract class ApiRequest<T> extends network.ApiRequest<T> {

    public ApiRequest(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }
}
