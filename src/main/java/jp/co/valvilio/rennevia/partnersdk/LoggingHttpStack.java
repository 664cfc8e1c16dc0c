/*
 * Network decorator that forwards each request to the wrapped BasicNetwork and returns successful
 * responses unchanged. On a VolleyError it first reads the request's class, method, URL, headers
 * and UTF-8 body. It then reads the error message, status code, response headers and UTF-8
 * response data, and rethrows the same error object.
 */
package jp.co.valvilio.rennevia.partnersdk;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

/**
 * Wraps a network and reads the failed request and response details before rethrowing the error.
 */
final class LoggingHttpStack implements com.android.volley.Network {

    private final com.android.volley.Network delegate;

    public LoggingHttpStack(final com.android.volley.toolbox.BasicNetwork delegate) {
        this.delegate = delegate;
    }

    @Override
    public final com.android.volley.NetworkResponse performRequest(final com.android.volley.Request<?> request)
            throws VolleyError {
        try {
            return delegate.performRequest(request);
        } catch (VolleyError error) {
            // An UnsupportedEncodingException from the UTF-8 decoding is caught and dropped, so
            // the error thrown afterwards is still the original one.
            try {
                request.getClass();
                request.getMethod();
                request.getUrl();
                Objects.toString(request.getHeaders());
                // Bodies are decoded only when non-null, because constructing a String from a null
                // array would fail.
                if (request.getBody() != null) {
                    new String(request.getBody(), "UTF-8");
                }
                error.getMessage();
                final com.android.volley.NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    int statusCode = networkResponse.statusCode;
                    Objects.toString(networkResponse.headers);
                    byte[] body = error.networkResponse.data;
                    if (body != null) {
                        new String(body, "UTF-8");
                    }
                }
            } catch (UnsupportedEncodingException ignored) {
            }
            // The caught instance is rethrown rather than wrapped, so callers still get its
            // concrete type and its networkResponse.
            throw error;
        }
    }
}
