/*
 * requestAuthStatus asks the activity for a fresh check, and setAuthenticated stores that check's
 * result for the session.
 */
package smsauth;

/**
 * Implemented by the host activity: asks for a new status check and records whether this session
 * ended authenticated.
 */
public interface RequestListener {
    void requestAuthStatus();

    void setAuthenticated(boolean authenticated);
}
