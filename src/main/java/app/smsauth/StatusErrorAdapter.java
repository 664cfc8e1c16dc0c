/*
 * Passes Volley errors from the status-check request to the caller's AuthListener.onError
 * unchanged; DefaultSmsAuthSdk.checkAuthStatus creates one per call.
 */
package app.smsauth;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StatusErrorAdapter
    implements Response.ErrorListener {

    public final AuthCallbacks.AuthListener callback;

    public StatusErrorAdapter(AuthCallbacks.AuthListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.callback.onError(error);
    }
}
