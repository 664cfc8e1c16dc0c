/*
 * Defines the listener that receives either a parsed AuthResult or a Volley error for one request.
 */
package app.smsauth;

import com.android.volley.VolleyError;
import smsauth.AuthResult;

public interface AuthCallbacks {
    interface AuthListener {
        void onResult(AuthResult resultJson);
        void onError(VolleyError volleyError);
    }
}
