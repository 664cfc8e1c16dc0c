/*
 * Volley error type raised for failures reported inside a server reply, exposing the server's code
 * and message and, when given, the request that failed.
 */
package jp.co.valvilio.rennevia.barcode.api.io;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Carries a server-side error code and message alongside the network response from the base
 * VolleyError.
 */
public class RPCSDKException extends VolleyError {

    private final String mErrorCode;
    private final String mErrorMessage;
    private final Request<?> mRequest;

    public RPCSDKException(String errorCode, String errorMessage) {
        // Short form used by RequestUtils.checkJsonError, with no request, network response or
        // cause.
        this(errorCode, errorMessage, null, null, null);
    }

    public RPCSDKException(String errorCode, String errorMessage, Request<?> request,
            NetworkResponse networkResponse, Throwable cause) {
        super(networkResponse);

        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        mRequest = request;
        // initCause can succeed only once, so skipping it for null leaves the cause unset and
        // still open to a later initCause, instead of fixing it as null.
        if (cause != null) {
            initCause(cause);
        }
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        return mErrorMessage;
    }

    public Request<?> getRequest() {
        return mRequest;
    }

    @Override
    public String toString() {
        // Throwable.toString uses getMessage, which here returns the server message, so code "9"
        // with message "denied" gives the class name followed by ": denied, Code: 9".
        return super.toString() + ", Code: " + mErrorCode;
    }
}
