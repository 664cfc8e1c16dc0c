/*
 * Turns a Volley failure into an SDK error code: a null error, an auth failure without a response
 * and most HTTP outcomes become a system error, and a missing response becomes a no-connection
 * error. A 401, or an RPCSDKException with code invalid_token, becomes an invalid-token error.
 */
package jp.co.valvilio.rennevia.partnersdk.data.remote.mapper;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import jp.co.valvilio.rennevia.barcode.api.io.RPCSDKException;
import jp.co.valvilio.rennevia.partnersdk.data.remote.error.RPSDKError;

public class MappingError extends BaseError {

    public RPSDKError getRPSDKErrorFromVolley(VolleyError error) {
        return mapErrorFromVolley(error);
    }

    @Override
    public RPSDKError mapErrorFromVolley(VolleyError error) {
        if (error == null) {
            return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
        }

        // Checked before the null-response test so an auth failure with no response counts as a
        // system error, not as lost connectivity.
        if (error instanceof AuthFailureError && error.networkResponse == null) {
            return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
        }

        NetworkResponse networkResponse = error.networkResponse;

        if (networkResponse == null) {
            return RPSDKError.RPSDKERROR_NO_INTERNET_CONNECTION;
        }

        // HTTP status code of the response
        switch (networkResponse.statusCode) {
            case 404:
                return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
            case 401:
                return RPSDKError.RPSDKERROR_INVALID_TOKEN;
            case 503:
                return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
            default:
                break;
        }

        // Reached for any status other than 404, 401 and 503, e.g. a 400 carried by an
        // RPCSDKException.
        if (error instanceof RPCSDKException) {
            RPCSDKException exception = (RPCSDKException) error;
            if (exception.getErrorCode().equals("invalid_token")) {
                return RPSDKError.RPSDKERROR_INVALID_TOKEN;
            }
        }

        return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
    }
}
