/*
 * Passes the parsed AuthResult of the status check to the caller's AuthListener.onResult
 * unchanged; DefaultSmsAuthSdk.checkAuthStatus creates one per call.
 */
package app.smsauth;

import com.android.volley.Response;
import smsauth.AuthResult;

public final class StatusSuccessAdapter
    implements Response.Listener<AuthResult> {

    public final AuthCallbacks.AuthListener callback;

    public StatusSuccessAdapter(AuthCallbacks.AuthListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(AuthResult response) {
        this.callback.onResult(response);
    }
}
