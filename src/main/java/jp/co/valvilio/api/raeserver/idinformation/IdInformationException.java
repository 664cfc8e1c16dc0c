package jp.co.valvilio.api.raeserver.idinformation;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * The exception that is thrown if an error occurs during a request to Id Information RPC.
 *
 */
public class IdInformationException extends VolleyError {
    /** The error code. */
    private final String mErrorCode;
    /** The error message. */
    private final String mErrorMessage;
    /** The request that caused the error. */
    private final Request<?> mRequest;

    /**
     * Instantiates a new exception.
     *
     * @param errorCode the error code
     * @param errorMessage the error message
     */
    public IdInformationException(String errorCode,
            String errorMessage) {
        // No request, response or cause is attached; callers such as base requests wrap this later
        // with those filled in.
        this(errorCode, errorMessage, null, null, null);
    }

    /**
     * Instantiates a new exception.
     *
     * @param errorCode the error code
     * @param errorMessage the error message
     * @param request the request that caused the exception
     * @param networkResponse the network response associated with the exception
     * @param cause the cause of the exception.
     */
    public IdInformationException(String errorCode, String errorMessage, Request<?> request,
            NetworkResponse networkResponse, Throwable cause) {
        // The network response goes to VolleyError so its networkResponse field is set for
        // listeners.
        super(networkResponse);
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        mRequest = request;
        // initCause may be called only once, so it is skipped when there is no cause, leaving it
        // open for later.
        if (cause != null)
            initCause(cause);
    }

    /**
     * Gets the error code - accessor for mErrorCode
     *
     * @return the error code
     */
    public String getErrorCode() {
        return mErrorCode;
    }

    /**
     * Gets the error message associated with the exception - accessor for mErrorMessage
     *
     * @return the error message associated with the exception
     */
    @Override
    public String getMessage() {
        // Returns the server's error_description rather than any superclass message.
        return mErrorMessage;
    }

    /**
     * Gets the request that caused the exception - accessor for mRequest
     *
     * @return the request that caused the exception
     */
    public Request<?> getRequest() {
        return mRequest;
    }

    @Override
    public String toString() {
        // Appends the server error code so logs show it beside the message.
        return super.toString() + ", Code: " + mErrorCode;
    }
}
