/*
 * Contract for storing, reading, listing, removing and clearing TokenData entries keyed by their
 * token id; TokenCacheUtils supplies the default implementation.
 */
package jp.co.valvilio.sdtd.user.tokendb;

import java.util.List;

/**
 * Store of the signed-in user's tokens, one per token id ("authType/cacheKey").
 */
public interface TokenCache {
    void setToken(TokenData tokenData);

    List<TokenData> getAllTokens();

    TokenData getToken(String tokenId);

    void removeToken(String tokenId);

    void clearCache();
}
