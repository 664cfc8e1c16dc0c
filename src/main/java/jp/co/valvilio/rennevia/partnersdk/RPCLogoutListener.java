/*
 * Callback pair for a logout: done, or failed with no further detail.
 */
package jp.co.valvilio.rennevia.partnersdk;

/**
 * Result of a logout.
 */
public interface RPCLogoutListener {
    void onLoggedOut();

    void onError();
}
