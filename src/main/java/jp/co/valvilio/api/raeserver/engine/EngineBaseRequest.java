/*
 * Base for the engine token requests. The constructor points the request at the client's domain,
 * and the two overrides turn error replies from the server into EngineException values that carry
 * this request and the network response. parseNetworkError reads the failed response's body as
 * JSON and lets RequestUtils.checkJsonError raise on an error payload, while parseResponse rewraps
 * an EngineException thrown by the parent's parsing.
 */
package jp.co.valvilio.api.raeserver.engine;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import hm.ApiRequest;

abstract class EngineBaseRequest<T> extends ApiRequest<T> {
    public EngineBaseRequest(EngineClient client, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setDomain(client.getDomain());
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        byte[] data;
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null && (data = networkResponse.data) != null) {
            try {
                JsonObject asJsonObject = JsonParser.parseString(new String(data, getResponseCharset(networkResponse))).getAsJsonObject();
                RequestUtils.checkJsonError(asJsonObject);
                return volleyError;
            } catch (EngineException e) {
                return new EngineException(e.getErrorCode(), e.getMessage(), this, volleyError.networkResponse, e);
            } catch (Exception e2) {
                e2.toString();
            }
        }
        return volleyError;
    }

    @Override
    public T parseResponse(NetworkResponse networkResponse) throws Exception {
        try {
            return super.parseResponse(networkResponse);
        } catch (EngineException e) {
            throw new EngineException(e.getErrorCode(), e.getMessage(), this, networkResponse, e);
        }
    }
}
