/*
 * Volley error that carries an API error code and message: getMessage returns errorMessage and
 * toString adds the code. A cause is attached only when one is given, so passing null leaves the
 * cause unset.
 */
package rennevia.api;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public final class ApiException extends VolleyError {
    public final String errorCode;
    public final String errorMessage;

    public ApiException(final String errorCode, final String errorMessage, final NetworkResponse networkResponse, final ApiException cause) {
        super(networkResponse);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final String getMessage() {
        return errorMessage;
    }

    @Override
    public final String toString() {
        return super.toString() + ", Code: " + errorCode;
    }
}
