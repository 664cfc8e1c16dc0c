package jp.co.valvilio.rennevia.partnersdk;

import fa.v_2;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

/**
 * Wraps a network and reads the failed request and response details before rethrowing the error.
 */
final class LoggingHttpStack implements fa.i_2 {

    private final fa.i_2 delegate;

    public LoggingHttpStack(final ga.b_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final fa.l_2 performRequest(final fa.o_2<?> request)
            throws v_2 {
        // Successful responses are returned unchanged.
        try {
            return delegate.performRequest(request);
        } catch (v_2 error) {
            try {
                // These reads produce values that are never stored, so they have no effect on the
                // request or the error.
                request.getClass();
                request.getMethod();
                request.getUrl();
                Objects.toString(request.getHeaders());
                if (request.getBody() != null) {
                    // Bodies are decoded as UTF-8; UnsupportedEncodingException is caught so the
                    // original error is still thrown.
                    new String(request.getBody(), "UTF-8");
                }
                error.getMessage();
                final fa.l_2 networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    int statusCode = networkResponse.a;
                    Objects.toString(networkResponse.c);
                    byte[] body = error.networkResponse.b;
                    if (body != null) {
                        new String(body, "UTF-8");
                    }
                }
            } catch (UnsupportedEncodingException ignored) {
            }
            // The original error is always rethrown, so callers see the same failure as from the
            // delegate.
            throw error;
        }
    }
}
