/*
 * A Volley error that carries an error code and message from the engine server together with the
 * request that failed. The two-argument form, used while parsing JSON, leaves the request,
 * response and cause null. EngineBaseRequest then builds a full one with them attached.
 */
package jp.co.valvilio.api.raeserver.engine;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class EngineException extends VolleyError {
    private final String mErrorCode;
    private final String mErrorMessage;
    private final Request<?> mRequest;

    public EngineException(String str, String str2) {
        this(str, str2, null, null, null);
    }

    public EngineException(String str, String str2, Request<?> request, NetworkResponse networkResponse, Throwable th) {
        super(networkResponse);
        this.mErrorCode = str;
        this.mErrorMessage = str2;
        this.mRequest = request;
        // The cause is set only when one is given, and stays uninitialized otherwise.
        if (th != null) {
            initCause(th);
        }
    }

    public String getErrorCode() {
        return this.mErrorCode;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return this.mErrorMessage;
    }

    public Request<?> getRequest() {
        return this.mRequest;
    }

    @Override // java.lang.Throwable, java.lang.Object
    public String toString() {
        return super.toString() + ", Code: " + this.mErrorCode;
    }
}
