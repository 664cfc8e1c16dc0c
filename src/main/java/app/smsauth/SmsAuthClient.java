package app.smsauth;

import network.NetworkClient;

/**
 * Holds a validated config with the queue used to send requests.
 */
public final class SmsAuthClient
    implements AuthCallbacks {

    public final NetworkClient requestQueue;
    public final AuthConfig config;

    public SmsAuthClient(AuthConfig config,
                         NetworkClient requestQueue) {
        this.config = config;
        this.requestQueue = requestQueue;
    }
}
