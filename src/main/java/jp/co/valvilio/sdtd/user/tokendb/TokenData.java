/*
 * Immutable value for one cached token: every field is set once in the constructor and only read
 * afterwards. isExpired checks the current wall-clock time against validUntil and treats 0 as
 * never expiring.
 */
package jp.co.valvilio.sdtd.user.tokendb;

/**
 * One cached token: its id, the access token, the provider's serialized token result and the time
 * (epoch milliseconds) it is valid until; 0 means no expiry was computed.
 */
public final class TokenData {
    private final String tokenId;
    private final String token;
    private final String tokenData;
    private final long validUntil;

    public TokenData(String tokenId, String token, String tokenData, long validUntil) {
        this.tokenId = tokenId;
        this.token = token;
        this.tokenData = tokenData;
        this.validUntil = validUntil;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getToken() {
        return token;
    }

    public String getTokenData() {
        return tokenData;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public boolean isExpired() {
        // With validUntil 1000, the token is valid at 999 ms and expired from 1000 ms on, because
        // the check uses >=.
        return validUntil != 0 && System.currentTimeMillis() >= validUntil;
    }
}
