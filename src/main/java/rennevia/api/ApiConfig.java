/*
 * Immutable API settings built through ApiConfigBuilder; build copies the builder's domain, which
 * RenneViaRequest then sets as the domain of each request.
 */
package rennevia.api;

public final class ApiConfig {

    public final String domain;

    public ApiConfig(final ApiConfigBuilder builder) {
        domain = builder.domain;
    }

    public static final class ApiConfigBuilder {

        public String domain = "https://api.example";

        public final ApiConfig build() {
            // Only a domain set to null is rejected; any non-null string is accepted.
            if (domain == null) {
                throw new IllegalArgumentException("Domain not set");
            } else {
                return new ApiConfig(this);
            }
        }
    }
}
