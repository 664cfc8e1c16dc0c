/*
 * Shared base for Id Information requests. The constructor copies the client's domain and access
 * token into the request. Both the success and error paths rebuild an IdInformationException so
 * that it also carries this request and the network response.
 */
package jp.co.valvilio.api.raeserver.idinformation;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import api.BaseRequest;
import api.TokenRequest;

abstract class IdInformationBaseRequest<T> extends BaseRequest<T> implements TokenRequest {
    public IdInformationBaseRequest(IdInformationClient client,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setDomain(client.getDomain());
        // The token is read once here, so a later IdInformationClient.setAccessToken call leaves
        // requests already built unchanged.
        setToken(client.getAccessToken());
    }

    @Override
    public VolleyError parseNetworkError(VolleyError e) {
        // With no response or no body there is nothing to inspect, so the original error is
        // returned unchanged.
        if (e.networkResponse == null
                || e.networkResponse.data == null) {
            return e;
        }

        NetworkResponse response = e.networkResponse;
        try {
            String respStr = new String(response.data, getResponseCharset(e.networkResponse));
            JsonObject jsonObject =
                    JsonParser.parseString(respStr).getAsJsonObject();
            // Only a body with both error fields replaces the original error. Any other body, or
            // one that fails to decode or parse, falls through to return e.
            RequestUtils.checkJsonError(jsonObject);
        } catch (IdInformationException ie) {
            return new IdInformationException(ie.getErrorCode(), ie.getMessage(),
                    this, e.networkResponse, ie);
        } catch (Exception parseE) {
            parseE.toString();
        }
        return e;
    }

    @Override
    public T parseResponse(NetworkResponse response) throws Exception {
        try {
            return super.parseResponse(response);
        } catch (IdInformationException ie) {
            // Rewraps the exception with the request and response, which checkJsonError cannot
            // supply, and keeps the caught exception as the cause.
            throw new IdInformationException(ie.getErrorCode(), ie.getMessage(), this, response, ie);
        }
    }

    @Override
    public void setToken(Object token) {
        // The header value is "OAuth2 " followed by the token's string form, so a token of abc
        // gives "OAuth2 abc".
        setHeader("Authorization", "OAuth2 " + token);
    }
}
