/*
 * Adds nothing to network.ApiRequest; it only passes both listeners up, giving these requests a
 * type of their own beside hm.ApiRequest.
 */
package api;

import com.android.volley.Response;

import network.ApiRequest;

/**
 * Request base of the barcode, id-information and SMS-auth requests.
 */
public abstract class BaseRequest<T> extends ApiRequest<T> {

    public BaseRequest(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }
}
