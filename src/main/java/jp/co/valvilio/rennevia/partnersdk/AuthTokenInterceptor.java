package jp.co.valvilio.rennevia.partnersdk;

import app.login.LoginClient;
import app.login.LoginException;
import app.login.LoginService;
import app.login.LoginServiceImpl;
import auth.AuthenticatingNetwork;
import com.android.volley.VolleyError;
import request.PointPartnerRequest;

/**
 * Sets the user's access token on point partner requests.
 */
final class AuthTokenInterceptor extends AuthenticatingNetwork {

    public AuthTokenInterceptor(final com.android.volley.Network delegate) {
        super(delegate);
    }

    @Override
    public final boolean intercept(final com.android.volley.Request<?> request)
            throws VolleyError, LoginException {
        // Returning false leaves requests of other types untouched.
        if (!(request instanceof PointPartnerRequest)) {
            // We're interested in point partner request. We have an access token that we need to
            // set to request.
            return false;
        }

        final LoginClient manager = LoginService.instance.getService();
        // Throws rather than sending a point partner request without a token.
        if (!LoginService.instance.isLoggedIn()) {
            throw new LoginException("Not logged in.");
        }

        final String token = ((LoginServiceImpl) manager)
                .authRequest2().accessToken;
        final PointPartnerRequest pointRequest = (PointPartnerRequest) request;
        pointRequest.setToken(token);
        return true;
    }
}
