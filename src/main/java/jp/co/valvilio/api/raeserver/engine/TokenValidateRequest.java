/*
 * A request that asks the engine server whether an access token is valid, optionally for given
 * scopes. The answer comes as success with null or as a failure, never as a value.
 */
package jp.co.valvilio.api.raeserver.engine;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.co.valvilio.api.raeserver.engine.model.TokenValidateParam;

class TokenValidateRequest extends EngineBaseRequest<Void> {
    public TokenValidateRequest(EngineClient engineClient, TokenValidateParam tokenValidateParam, Response.Listener<Void> listener, Response.ErrorListener errorListener) {
        super(engineClient, listener, errorListener);
        setMethod(1);
        setUrlPath(EngineClient.PATH_ENGINE_TOKEN_VALIDATE);
        setBodyParam("client_id", engineClient.getClientId());
        setBodyParam("client_secret", engineClient.getClientSecret());
        setBodyParam("access_token", tokenValidateParam.getAccessToken());
        if (tokenValidateParam.getScopes() != null) {
            setBodyParam("scope", RequestUtils.set2String(tokenValidateParam.getScopes()));
        }
    }

    @Override
    public Void parseResponse(String str) throws com.google.gson.JsonSyntaxException, VolleyError {
        JsonObject asJsonObject = JsonParser.parseString(str).getAsJsonObject();
        RequestUtils.checkJsonError(asJsonObject);
        // A reply with isValid false becomes an EngineException with code token_invalid. A reply
        // without isValid makes get return null and throws NullPointerException.
        if (asJsonObject.get("isValid").getAsBoolean()) {
            return null;
        }
        throw new EngineException("token_invalid", "Validation failed");
    }
}
