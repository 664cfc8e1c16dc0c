/*
 * Builds the SMS-auth error events: each report picks a request type, pageName turns it into a
 * page name, and one _rpc_auth_error event goes out through the EventLogger built over the given
 * Analytics.
 */
package analytics;

import java.util.HashMap;

import events.EventLogger;

/**
 * The SMS-auth screens' tracking: page names by request type and the input errors the server
 * reports.
 */
public final class AuthTracker {
    public final EventLogger eventLogger;

    public AuthTracker(Analytics analytics) {
        this.eventLogger = new EventLogger(analytics);
    }

    /**
     * The page a request type belongs to: 3 the PIN entry, otherwise the phone number entry, where
     * the flow starts.
     */
    public static String pageName(int requestType) {
        // Any value other than 3 maps to rpc_auth_phone; reportInvalidPhoneNumber passes 2 and
        // lands there.
        return requestType == 3 ? "rpc_auth_pin" : "rpc_auth_phone";
    }

    public void reportWrongCode() {
        reportError(3, "wrong_code");
    }

    public void reportInvalidPhoneNumber() {
        reportError(2, "invalid_phone_number");
    }

    private void reportError(int requestType, String errorCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pgn", pageName(requestType));
        map.put("error_code", errorCode);
        // Both keys are always set, so every error event carries exactly pgn and error_code.
        eventLogger.logEvent("_rpc_auth_error", map);
    }
}
