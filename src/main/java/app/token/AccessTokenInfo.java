/*
 * Holds one token response: the access token, its expiry in epoch milliseconds (0 when not
 * computed), and the full response kept as an Object.
 */
package app.token;

import jp.co.valvilio.api.raeserver.engine.model.TokenResult;

public final class AccessTokenInfo {
    public final String accessToken;
    public final long expiresAt;
    public final Object result;

    public AccessTokenInfo(String accessToken, long expiresAt, TokenResult result) {
        this.result = result;
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }
}
