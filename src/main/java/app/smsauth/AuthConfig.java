/*
 * Holds the four connection settings, copied once from a mutable builder into final fields.
 * DefaultSmsAuthSdk.getService fills that builder and rejects any null value before building this.
 */
package app.smsauth;

public final class AuthConfig {

    public static final class AuthConfigBuilder {

        public String domain = null;
        public String appId = null;
        public String appKey = null;
        public String deviceId;
    }

    public final String domain;
    public final String appId;
    public final String appKey;
    public final String deviceId;

    public AuthConfig(AuthConfigBuilder builder) {
        this.domain = builder.domain;
        this.appId = builder.appId;
        this.appKey = builder.appKey;
        this.deviceId = builder.deviceId;
    }
}
