/*
 * Passes Volley errors from the code-verification request to the caller's AuthListener.onError
 * unchanged, with no filtering.
 */
package app.smsauth;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VerifyCodeErrorAdapter
    implements Response.ErrorListener {

    public final AuthCallbacks.AuthListener callback;

    public VerifyCodeErrorAdapter(AuthCallbacks.AuthListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.callback.onError(error);
    }
}
