package app.token;

import fa.a_2;
import fa.p_2;
import fa.v_2;

import jp.co.valvilio.api.raeserver.engine.model.TokenResult;

/**
 * Base for token providers. Refresh and cancel are optional and throw
 * UnsupportedOperationException unless a subclass overrides them. Caching, serialization,
 * authorization and the ID lookup must be implemented.
 */
public abstract class TokenProvider<T> {
    public AccessTokenInfo refreshTokenFromValue(p_2 networkClient, String value) throws a_2, v_2, UnsupportedOperationException {
        throw new UnsupportedOperationException(getClass() + ".refreshTokenForTokenResult() not supported");
    }

    public AccessTokenInfo refreshToken(p_2 networkClient, TokenResult value) throws a_2, v_2, UnsupportedOperationException {
        throw new UnsupportedOperationException(getClass() + ".refreshToken() not supported");
    }

    /**
     * The key should identify the provider's configuration, so tokens cached for one configuration
     * are not reused by another.
     */
    public abstract String getCacheKey();

    public abstract String serializeToken(T token);

    public abstract TokenResult deserializeToken(String data);

    public void cancelToken(p_2 networkClient, String value, TokenResult token) throws v_2, UnsupportedOperationException {
        throw new UnsupportedOperationException(getClass() + ".cancelToken() not supported");
    }

    public abstract AccessTokenInfo authorizeWithCode(p_2 networkClient, String value) throws a_2, v_2;

    public abstract String getEasyId(p_2 networkClient, String value) throws RuntimeException;
}
