/*
 * Pairs one AuthConfig with the request queue. DefaultSmsAuthSdk.getService builds a new one on
 * each call, and checkAuthStatus reads both fields.
 */
package app.smsauth;

import com.android.volley.RequestQueue;

public final class SmsAuthClient
    implements AuthCallbacks {

    public final RequestQueue requestQueue;
    public final AuthConfig config;

    public SmsAuthClient(AuthConfig config,
                         RequestQueue requestQueue) {
        this.config = config;
        this.requestQueue = requestQueue;
    }
}
