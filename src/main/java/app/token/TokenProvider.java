/*
 * Base class for token providers, generic in the stored token type. Refresh and cancel default to
 * throwing UnsupportedOperationException, so subclasses override only what they support.
 * Authorization, id lookup, the cache key and JSON conversion are abstract. serializeToken takes
 * T, while deserializeToken returns TokenResult.
 */
package app.token;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import jp.co.valvilio.api.raeserver.engine.model.TokenResult;

public abstract class TokenProvider<T> {
    /**
     * Each default puts the runtime class in its message, which names the subclass that lacks
     * support.
     */
    public AccessTokenInfo refreshTokenFromValue(RequestQueue networkClient, String value) throws AuthFailureError, VolleyError, UnsupportedOperationException {
        throw new UnsupportedOperationException(getClass() + ".refreshTokenForTokenResult() not supported");
    }

    public AccessTokenInfo refreshToken(RequestQueue networkClient, TokenResult value) throws AuthFailureError, VolleyError, UnsupportedOperationException {
        throw new UnsupportedOperationException(getClass() + ".refreshToken() not supported");
    }

    public abstract String getCacheKey();

    public abstract String serializeToken(T token);

    public abstract TokenResult deserializeToken(String data);

    public void cancelToken(RequestQueue networkClient, String value, TokenResult token) throws VolleyError, UnsupportedOperationException {
        throw new UnsupportedOperationException(getClass() + ".cancelToken() not supported");
    }

    public abstract AccessTokenInfo authorizeWithCode(RequestQueue networkClient, String value) throws AuthFailureError, VolleyError;

    public abstract String getEasyId(RequestQueue networkClient, String value) throws RuntimeException;
}
