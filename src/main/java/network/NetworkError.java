/*
 * Adds no state of its own: the message and cause go unchanged to VolleyError, so Volley's error
 * listeners receive it like any other error.
 */
package network;

import com.android.volley.VolleyError;

/**
 * A network failure of the login service; its subclasses say which.
 */
public class NetworkError extends VolleyError {
    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
