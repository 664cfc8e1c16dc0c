/*
 * Passes every successful mail magazine response, with its PrefsLoginState, to
 * PartnerManager.handleMailMagazineResponse, which sets the partner flag true without reading the
 * response.
 */
package jp.co.valvilio.rennevia.partnersdk;

import com.android.volley.Response;

import jp.co.valvilio.rennevia.barcode.api.model.MailMagazineResponse;
import prefs.LoginState;
import prefs.PrefsLoginState;

/**
 * Any mail magazine response marks the partner as logged in through PartnerManager.
 */
public final class MailMagazineCallback implements Response.Listener<MailMagazineResponse> {

    /**
     * Declared as LoginState, but the constructor only accepts a PrefsLoginState, which the cast
     * in PartnerManager needs.
     */
    public final LoginState loginState;

    public MailMagazineCallback(PrefsLoginState loginState) {
        this.loginState = loginState;
    }

    @Override
    public void onResponse(MailMagazineResponse response) {
        PartnerManager.handleMailMagazineResponse(loginState, response);
    }
}
