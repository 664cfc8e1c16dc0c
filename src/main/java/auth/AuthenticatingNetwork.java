/*
 * Decorator over a Volley Network: performRequest runs the subclass's intercept first and only
 * then passes the same request to the wrapped network.
 */
package auth;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import app.login.LoginException;

/**
 * A network that lets a subclass prepare each request (e.g. set the user's token) before the
 * delegate sends it; a request it can't prepare fails with an AuthFailureError.
 */
public abstract class AuthenticatingNetwork implements Network {
    private final Network delegate;

    public AuthenticatingNetwork(Network delegate) {
        this.delegate = delegate;
    }

    /**
     * True when the request was prepared, false when it needs nothing.
     */
    public abstract boolean intercept(Request<?> request) throws VolleyError, LoginException;

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        try {
            // A VolleyError thrown by intercept passes through unchanged and stops the request
            // before the delegate.
            intercept(request);
        } catch (LoginException e) {
            // The LoginException keeps its message and cause inside the AuthFailureError, and the
            // delegate is never called.
            throw new com.android.volley.AuthFailureError(e.getMessage(), e);
        }
        return delegate.performRequest(request);
    }
}
