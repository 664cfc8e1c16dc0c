/*
 * Passes the parsed AuthResult of the send-code request to the caller's AuthListener.onResult
 * unchanged, whatever its result status.
 */
package app.smsauth;

import com.android.volley.Response;
import smsauth.AuthResult;

public final class SendCodeSuccessAdapter
    implements Response.Listener<AuthResult> {

    public final AuthCallbacks.AuthListener callback;

    public SendCodeSuccessAdapter(AuthCallbacks.AuthListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(AuthResult response) {
        this.callback.onResult(response);
    }
}
