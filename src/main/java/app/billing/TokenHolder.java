/*
 * Immutable token copied once from a Builder whose public token field is set beforehand.
 */
package app.billing;

public final class TokenHolder {

    public final String token;

    public TokenHolder(Builder builder) {
        this.token = builder.token;
    }

    public static final class Builder {
        public String token;
    }
}
