package jp.co.valvilio.rennevia.partnersdk;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import prefs.LoginState;
import prefs.PrefsLoginState;

/**
 * Any mail magazine error marks the partner as logged out through PartnerManager.
 */
public final class AuthErrorCallback implements Response.ErrorListener {

    public final LoginState loginState;

    public AuthErrorCallback(PrefsLoginState loginState) {
        this.loginState = loginState;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PartnerManager.handleMailMagazineError(loginState, error);
    }
}
