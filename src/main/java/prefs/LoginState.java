/*
 * Lets callers set the partner login flag and read the terms flag without touching preferences;
 * PrefsLoginState backs it.
 */
package prefs;

/**
 * The partner-side login state of the signed-in user.
 */
public interface LoginState {
    void setPartnerLoggedIn(boolean loggedIn);

    boolean isTermsAccepted();
}
