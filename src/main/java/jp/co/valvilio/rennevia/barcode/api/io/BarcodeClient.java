package jp.co.valvilio.rennevia.barcode.api.io;

import android.content.Context;

import com.android.volley.Response;

import api.BaseRequest;

import jp.co.valvilio.rennevia.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.rennevia.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.rennevia.barcode.api.model.OTBNumberInfo;

/**
 * Client class for RenneVia barcode API.
 *
 */
public class BarcodeClient {
    static final String PATH_GET_BARCODE =
            "engine/api/PointPartner/OneTimeBarcode/20170515";

    static final String PATH_GET_MAIL_MAGAZINE =
            "engine/api/PointPartner/MailMagazinePermission/20140701";

    static final String PATH_GET_COMPATIBILITY =
            "engine/api/PointPartner/CompatibilityCheck/20150525";

    /**
     * All settings are fixed at build time; to change the token or domain, build a new client.
     */
    private final boolean mStaging;
    private final String mDomain;
    private final String mAccessToken;
    private final int mAppVersion;
    private final String mAppId;
    private final String mAppKey;
    private final String mClientType;
    private final String mAppInstallationId;

    private BarcodeClient(Builder builder) {
        mStaging = builder.mStaging;
        mDomain = builder.mDomain;
        mAccessToken = builder.mAccessToken;
        mAppId = builder.mAppId;
        mAppVersion = builder.mAppVersion;
        mAppKey = builder.mAppKey;
        mClientType = builder.mClientType;
        mAppInstallationId = builder.mAppInstallationId;
    }

    /**
     * Gets a builder for creating a BarcodeClient instance
     * @return a builder for creating a BarcodeClient instance
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Retrieves the access token to be used when making requests - accessor for mAccessToken
     * @return the access token to be used when making requests
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Gets the application ID.
     * @return the application ID.
     */
    public String getAppId() {
        return mAppId;
    }

    /**
     * Gets a unique id per install. It is expected that it is to setup by calling
     * {@link Builder#appInstallationId(String)} when the client instance is created.
     *
     * @return a value which is expected to be unique per install.
     */
    public String getAppInstallationId() {
        return mAppInstallationId;
    }

    /**
     * Gets the application key.
     * @return the application key.
     */
    public String getAppKey() {
        return mAppKey;
    }

    /**
     * Gets the application version.
     * @return the application version.
     */
    public int getAppVersion() {
        return mAppVersion;
    }

    /**
     * Creates a request to get the barcode info
     * <p>
     * Usage:
     * <pre>
     * client.getBarcodeNumber(new Response.Listener&lt;OTBNumberInfo&gt;() {
     *     &#064;Override
     *     public void onResponse(OTBNumberInfo response) {
     *
     *     }
     * }, new Response.ErrorListener() {
     *     &#064;Override
     *     public void onErrorResponse(VolleyError error) {
     *     }
     * });
     * </pre>
     * @param l a listener to respond with the barcode info
     * @param e a listener to be notified when errors occur
     * @return a request to get the Barcode info
     */
    public BaseRequest getBarcodeNumber(
            Response.Listener<OTBNumberInfo> l,
            Response.ErrorListener e) {
        // Each call builds a new request whose client-clock is stamped at that moment.
        return new BarcodeRequest(this, l, e);
    }

    /**
     * Gets the client type
     * @return The client type
     */
    public String getClientType() {
        return mClientType;
    }

    /**
     * Creates a request to get the compatibility info
     * <p>
     * Usage:
     * <pre>
     * client.getCompatibility(activity, new Response.Listener&lt;CompatibilityResponse&gt;() {
     *     &#064;Override
     *     public void onResponse(CompatibilityResponse response) {
     *
     *     }
     * }, new Response.ErrorListener() {
     *     &#064;Override
     *     public void onErrorResponse(VolleyError error) {
     *     }
     * });
     * </pre>
     * @param l a listener to respond with the compatibility info
     * @param e a listener to be notified when errors occur
     * @return a request to get the compatibility info
     */
    public BaseRequest getCompatibility(
            Context context,
            Response.Listener<CompatibilityResponse> l, Response.ErrorListener e) {
        // The compatibility request is built through its own builder, which takes the Context.
        return new CompatibilityRequest.Builder(context).build(this, l, e);
    }

    /**
     * Retrieves the server domain to be used when making requests - accessor for mDomain
     * @return the server domain to be used when making requests
     */
    public String getDomain() {
        return mDomain;
    }

    /**
     * Creates a request to get the mail magazine permission
     * <p>
     * Usage:
     * <pre>
     * client.getMailMagazine(new Response.Listener&lt;MailMagazineResponse&gt;() {
     *     &#064;Override
     *     public void onResponse(MailMagazineResponse response) {
     *
     *     }
     * }, new Response.ErrorListener() {
     *     &#064;Override
     *     public void onErrorResponse(VolleyError error) {
     *     }
     * });
     * </pre>
     * @param l a listener to respond with the mail magazine permission
     * @param e a listener to be notified when errors occur
     * @return a request to get the Mail Magazine
     */
    public BaseRequest getMailMagazine(
            Response.Listener<MailMagazineResponse> l,
            Response.ErrorListener e) {
        return new MailMagazineRequest(this, l, e);
    }

    /**
     * Gets a flag to determine if staging apis should be used.
     * @return true if the staging apis should be used, false otherwise
     */
    public boolean getStaging() {
        return mStaging;
    }

    /**
     * Builder to create a BarcodeClient instance.
     */
    public static class Builder {
        private boolean mStaging;
        private String mDomain;
        private String mAccessToken;
        private String mAppId;
        private int mAppVersion;
        private String mAppKey;
        private String mClientType;
        private String mAppInstallationId;

        /**
         * The app version is left at the int default of 0 unless appVersion() is called.
         */
        private Builder() {
            mStaging = false;
            mDomain = null;
            mAccessToken = null;
            mAppId = null;
            mAppKey = null;
            mClientType = null;
            mAppInstallationId = null;
        }

        /**
         * Sets the application access token to be used for requests
         * @param accessToken the application access token to be used for requests
         * @return the Builder instance, for chaining
         */
        public Builder accessToken(String accessToken) {
            mAccessToken = accessToken;
            return this;
        }

        /**
         * Set the application ID.
         * @param appId the application ID.
         * @return the Builder instance, for chaining
         */
        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        /**
         * Sets a unique id per install.
         *
         * @param appInstallationId a value which is expected to be unique per install.
         * @return the Builder instance, for chaining
         */
        public Builder appInstallationId(String appInstallationId) {
            mAppInstallationId = appInstallationId;
            return this;
        }

        /**
         * Sets the application key.
         * @param appKey the application key.
         * @return the Builder instance, for chaining
         */
        public Builder appKey(String appKey) {
            mAppKey = appKey;
            return this;
        }

        /**
         * Sets the application version.
         * @param appVersion the application version.
         * @return the Builder instance, for chaining
         */
        public Builder appVersion(int appVersion) {
            mAppVersion = appVersion;
            return this;
        }

        /**
         * Creates a BarcodeClient instance
         * @return a BarcodeClient instance
         */
        public BarcodeClient build() {
            // Domain, app ID and app key are required, and a missing one fails at build time
            // instead of at request time. Client type, installation ID and access token may stay
            // null.
            if (mDomain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            if (mAppId == null) {
                throw new IllegalArgumentException("App ID not set");
            }
            if (mAppKey == null) {
                throw new IllegalArgumentException("App Key not set");
            }
            // The staging flag is only stored; the domain alone decides where requests are sent.
            return new BarcodeClient(this);
        }

        /**
         * Sets the client type
         * @param clientType the client type
         */
        public Builder clientType(String clientType) {
            mClientType = clientType;
            return this;
        }

        /**
         * Sets the server domain to be used for requests
         * @param domain the server domain to be used for requests
         * @return the Builder instance, for chaining
         */
        public Builder domain(String domain) {
            mDomain = domain;
            return this;
        }

        /**
         * Updates the Staging flag value
         * @param staging the new staging value
         * @return the Builder instance, for chaining
         */
        public Builder staging(boolean staging) {
            mStaging = staging;
            return this;
        }
    }
}
