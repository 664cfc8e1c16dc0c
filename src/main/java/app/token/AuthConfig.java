/*
 * Keeps auth settings copied field by field from a mutable builder; the builder sets no defaults,
 * so any field left unset is null here.
 */
package app.token;

import java.util.HashSet;

public final class AuthConfig {
    public final String clientId;
    public final HashSet<String> scopes;
    public final String clientSecret;
    public final String redirectUri;
    public final String domain;
    public final String serviceId;

    public AuthConfig(AuthConfigBuilder builder) {
        this.clientId = builder.clientId;
        // Only the reference is copied, so the config and the builder share one scopes set, and
        // later edits to it show in both.
        this.scopes = builder.scopes;
        this.clientSecret = builder.clientSecret;
        this.redirectUri = builder.redirectUri;
        this.domain = builder.domain;
        this.serviceId = builder.serviceId;
    }

    public static final class AuthConfigBuilder {
        public String clientId;
        public HashSet<String> scopes;
        public String clientSecret;
        public String redirectUri;
        public String domain;
        public String serviceId;
    }
}
