/*
 * A request that asks the engine server to cancel an access token, sending the client credentials
 * and the token as body parameters.
 */
package jp.co.valvilio.api.raeserver.engine;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TokenCancelRequest extends EngineBaseRequest<Void> {
    public TokenCancelRequest(EngineClient engineClient, String str, Response.Listener<Void> listener, Response.ErrorListener errorListener) {
        super(engineClient, listener, errorListener);
        setMethod(1);
        setUrlPath(EngineClient.PATH_ENGINE_TOKEN_CANCEL);
        setBodyParam("client_id", engineClient.getClientId());
        setBodyParam("client_secret", engineClient.getClientSecret());
        setBodyParam("access_token", str);
    }

    @Override
    public Void parseResponse(String str) throws com.google.gson.JsonSyntaxException, VolleyError {
        // The body is never read, so any reply that reaches this point counts as success without a
        // JSON error check.
        return null;
    }
}
