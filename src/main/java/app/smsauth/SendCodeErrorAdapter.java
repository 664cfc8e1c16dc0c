/*
 * Passes Volley errors from the send-code request to the caller's AuthListener, handing each
 * VolleyError straight to onError with no filtering.
 */
package app.smsauth;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SendCodeErrorAdapter
    implements Response.ErrorListener {

    public final AuthCallbacks.AuthListener callback;

    public SendCodeErrorAdapter(AuthCallbacks.AuthListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.callback.onError(error);
    }
}
