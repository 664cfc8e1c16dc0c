/*
 * Mutable token carrier read by QueryPurchasesTask; its Builder has no members.
 */
package app.billing;

public final class TokenParams {

    public String token;

    public static final class Builder { }
}
