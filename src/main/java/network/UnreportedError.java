/*
 * Carries only a message and no cause to VolleyError, so it can be passed anywhere a Volley error
 * is expected.
 */
package network;

import com.android.volley.VolleyError;

/**
 * An error the SDK raises itself; it reaches the error listener but is not tracked as a network
 * error.
 */
public class UnreportedError extends VolleyError {

    public UnreportedError(String message) {
        super(message);
    }
}
