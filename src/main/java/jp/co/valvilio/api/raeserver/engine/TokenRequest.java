/*
 * Builds the body of a token request from a TokenParam and parses the reply into a TokenResult.
 * After the common fields, the constructor adds the fields each grant type needs and throws
 * IllegalArgumentException when a required one is null. parseResponse raises an EngineException
 * for an error payload before mapping the JSON through TokenResultDeserializer.
 */
package jp.co.valvilio.api.raeserver.engine;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.co.valvilio.api.raeserver.engine.model.TokenParam;
import jp.co.valvilio.api.raeserver.engine.model.TokenResult;

@Instrumented
class TokenRequest extends EngineBaseRequest<TokenResult> {
    public TokenRequest(EngineClient engineClient, TokenParam tokenParam, Response.Listener<TokenResult> listener, Response.ErrorListener errorListener) {
        super(engineClient, listener, errorListener);
        setMethod(1);
        setUrlPath(EngineClient.PATH_ENGINE_TOKEN);
        setBodyParam("client_id", engineClient.getClientId());
        setBodyParam("client_secret", engineClient.getClientSecret());
        // These fields are sent for every grant type, including client credentials; the scope only
        // when the parameters name scopes.
        setBodyParam("grant_type", tokenParam.getGrantType().getValue());
        if (tokenParam.getScopes() != null) {
            setBodyParam("scope", RequestUtils.set2String(tokenParam.getScopes()));
        }
        String str = null;
        // Validation runs after the common fields are set, but a constructor that throws hands no
        // request back, so the half-built body never escapes.
        switch (tokenParam.getGrantType()) {
            case PASSWORD:
                // For example, a PASSWORD grant with a username but no password throws here before
                // the username is added. service_id is optional.
                if (tokenParam.getUsername() == null || tokenParam.getPassword() == null) {
                    throw new IllegalArgumentException("Username/Password must be set");
                }
                setBodyParam("username", tokenParam.getUsername());
                setBodyParam("password", tokenParam.getPassword());
                if (tokenParam.getServiceId() != null) {
                    str = tokenParam.getServiceId();
                    setBodyParam("service_id", str);
                }
                break;
            // Client credentials need nothing beyond the common fields, so the constructor ends
            // here.
            case CLIENT_CREDENTIALS:
                return;
            case AUTHORIZATION_CODE:
                if (tokenParam.getAuthorizationCode() != null) {
                    str = tokenParam.getAuthorizationCode();
                    setBodyParam("code", str);
                } else {
                    throw new IllegalArgumentException("Authorization-Code must be set");
                }
                break;
            case REFRESH_TOKEN:
                if (tokenParam.getRefreshToken() != null) {
                    str = tokenParam.getRefreshToken();
                    setBodyParam("refresh_token", str);
                } else {
                    throw new IllegalArgumentException("Refresh-Token must be set");
                }
                break;
            // The global-id grant reuses username and password but posts to the gtoken path
            // instead of the token path set above. mall_id and login_route are optional.
            case GLOBAL_ID:
                if (tokenParam.getUsername() == null || tokenParam.getPassword() == null) {
                    throw new IllegalArgumentException("Username/Password must be set");
                }
                setUrlPath(EngineClient.PATH_ENGINE_GTOKEN);
                setBodyParam("username", tokenParam.getUsername());
                setBodyParam("password", tokenParam.getPassword());
                if (tokenParam.getMallId() != null) {
                    setBodyParam("mall_id", tokenParam.getMallId());
                }
                if (tokenParam.getLoginRoute() != null) {
                    str = tokenParam.getLoginRoute();
                    setBodyParam("login_route", str);
                }
                break;
            default:
                // Reached for any grant type value that has no case above.
                throw new AssertionError("Unknown GrantType: " + tokenParam.getGrantType());
        }
    }

    @Override
    public TokenResult parseResponse(String str) throws com.google.gson.JsonSyntaxException, VolleyError {
        // A reply that is not a JSON object throws here. The error check runs first, so an error
        // payload is never mapped into a TokenResult.
        JsonObject asJsonObject = JsonParser.parseString(str).getAsJsonObject();
        RequestUtils.checkJsonError(asJsonObject);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // A new Gson with the custom deserializer is built for each parse, so field names and the
        // scope string are mapped by TokenResultDeserializer rather than by reflection.
        gsonBuilder.registerTypeAdapter(TokenResult.class, new RequestUtils.TokenResultDeserializer());
        return GsonInstrumentation.fromJson(gsonBuilder.create(), asJsonObject, TokenResult.class);
    }
}
