/*
 * Holds the server domain and access token for Id Information calls and creates requests that copy
 * both when they are constructed. Instances come only from Builder, which starts with the
 * production 24x7 domain and no token. build() rejects a null domain.
 */
package jp.co.valvilio.api.raeserver.idinformation;

import com.android.volley.Response;

import api.BaseRequest;

import jp.co.valvilio.api.raeserver.idinformation.model.GetEncryptedEasyIdResult;

public class IdInformationClient {
    /**
     * These are predefined domains to pass to Builder.domain. The builder defaults to the first
     * one.
     */
    public static final String DOMAIN_RAE_PROD_24x7 = "https://24x7.api.example";
    public static final String DOMAIN_RAE_PROD_REGULAR = "https://api.example";
    public static final String DOMAIN_RAE_STG_24x7 = "https://stg.24x7.api.example";
    public static final String DOMAIN_RAE_STG_REGULAR = "https://stg.api.example";

    static final String PATH_IDINFORMATIN_GET_OPENID = "engine/api/IdInformation/GetOpenID/20110601";
    static final String PATH_IDINFORMATIN_GET_RA = "engine/api/IdInformation/GetRa/20110601";

    /**
     * GetEncryptedEasyIdRequest passes this path to setUrlPath.
     */
    static final String PATH_IDINFORMATIN_GET_ENCRYPTED_EASYID = "engine/api/IdInformation/GetEncryptedEasyId/20140617";

    private final String mDomain;
    /**
     * This field is not final so the token can be replaced. Only requests created after
     * setAccessToken pick up the new value.
     */
    private String mAccessToken;

    private IdInformationClient(Builder builder) {
        mDomain = builder.mDomain;
        mAccessToken = builder.mAccessToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getDomain() {
        return mDomain;
    }

    public BaseRequest<GetEncryptedEasyIdResult> getEncryptedEasyId(Response.Listener<GetEncryptedEasyIdResult> listener,
            Response.ErrorListener errorListener) {
        // This only constructs the request; nothing here sends it.
        return new GetEncryptedEasyIdRequest(this, listener, errorListener);
    }

    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    public static class Builder {
        private String mDomain;
        private String mAccessToken;

        private Builder() {
            // Because the domain has a default, build() fails only when domain(null) was passed
            // explicitly.
            mDomain = DOMAIN_RAE_PROD_24x7;
            mAccessToken = null;
        }

        public Builder accessToken(String val) {
            mAccessToken = val;
            return this;
        }

        public IdInformationClient build() {
            if (mDomain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            return new IdInformationClient(this);
        }

        public Builder domain(String val) {
            mDomain = val;
            return this;
        }
    }

}
