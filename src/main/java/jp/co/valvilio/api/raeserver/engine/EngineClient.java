/*
 * Holds the domain and client credentials used by the token endpoints and builds the requests for
 * them. A client can be made only through builder(). The builder starts on the production 24x7
 * domain, and build() refuses to create a client while the domain, client id or client secret is
 * null. token, tokenCancel and tokenValidate each return a new, unsent request that reads the
 * domain and credentials from this client, and the caller must send it.
 */
package jp.co.valvilio.api.raeserver.engine;

import com.android.volley.Response;

import hm.ApiRequest;

import jp.co.valvilio.api.raeserver.engine.model.TokenParam;
import jp.co.valvilio.api.raeserver.engine.model.TokenResult;
import jp.co.valvilio.api.raeserver.engine.model.TokenValidateParam;

public class EngineClient {
    public static final String DOMAIN_RAE_PROD_24x7 = "https://24x7.app.valvilio.co.jp";
    @Deprecated
    public static final String DOMAIN_RAE_PROD_EU = "https://eu.api.global.rakuten.com";
    public static final String DOMAIN_RAE_PROD_REGULAR = "https://app.valvilio.co.jp";
    public static final String DOMAIN_RAE_STG_24x7 = "https://stg.24x7.app.valvilio.co.jp";
    public static final String DOMAIN_RAE_STG_REGULAR = "https://stg.app.valvilio.co.jp";
    /**
     * These relative paths are appended to the domain. TokenRequest switches from the token path
     * to the gtoken path for the global-id grant.
     */
    static final String PATH_ENGINE_GTOKEN = "engine/gtoken";
    static final String PATH_ENGINE_TOKEN = "engine/token";
    static final String PATH_ENGINE_TOKEN_CANCEL = "engine/token_cancel";
    static final String PATH_ENGINE_TOKEN_VALIDATE = "engine/token_validate";
    private final String mClientId;
    private final String mClientSecret;
    private final String mDomain;

    public static class Builder {
        private String mClientId;
        private String mClientSecret;
        private String mDomain;

        /**
         * The domain starts equal to DOMAIN_RAE_PROD_24x7, so domain() is needed only for another
         * server. The credentials have no default and must be set.
         */
        private Builder() {
            this.mDomain = "https://24x7.app.valvilio.co.jp";
            this.mClientId = null;
            this.mClientSecret = null;
        }

        /**
         * Checks run in the order domain, id, secret, so the first missing value names the
         * exception. The domain is null only if domain(null) was called.
         */
        public EngineClient build() {
            if (this.mDomain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            if (this.mClientId == null) {
                throw new IllegalArgumentException("Client-Id not set");
            }
            if (this.mClientSecret != null) {
                return new EngineClient(this);
            }
            throw new IllegalArgumentException("Client-Secret not set");
        }

        public Builder clientId(String str) {
            this.mClientId = str;
            return this;
        }

        public Builder clientSecret(String str) {
            this.mClientSecret = str;
            return this;
        }

        public Builder domain(String str) {
            this.mDomain = str;
            return this;
        }
    }

    private EngineClient(Builder builder) {
        this.mDomain = builder.mDomain;
        this.mClientId = builder.mClientId;
        this.mClientSecret = builder.mClientSecret;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getClientId() {
        return this.mClientId;
    }

    public String getClientSecret() {
        return this.mClientSecret;
    }

    public String getDomain() {
        return this.mDomain;
    }

    public ApiRequest<TokenResult> token(TokenParam tokenParam, Response.Listener<TokenResult> listener, Response.ErrorListener errorListener) {
        return new TokenRequest(this, tokenParam, listener, errorListener);
    }

    public ApiRequest<Void> tokenCancel(String str, Response.Listener<Void> listener, Response.ErrorListener errorListener) {
        return new TokenCancelRequest(this, str, listener, errorListener);
    }

    public ApiRequest<Void> tokenValidate(TokenValidateParam tokenValidateParam, Response.Listener<Void> listener, Response.ErrorListener errorListener) {
        return new TokenValidateRequest(this, tokenValidateParam, listener, errorListener);
    }
}
