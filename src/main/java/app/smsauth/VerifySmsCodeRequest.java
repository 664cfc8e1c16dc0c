/*
 * Builds the code-verification request from the shared SmsAuthRequest body, method code 1 and this
 * endpoint path, adding the entered code under the body key code.
 */
package app.smsauth;

public final class VerifySmsCodeRequest
    extends SmsAuthRequest {

    public VerifySmsCodeRequest(AuthConfig config,
                                VerifyCodeSuccessAdapter successListener,
                                VerifyCodeErrorAdapter errorListener,
                                String code) {
        super(config, successListener, errorListener);

        setMethod(1);

        setUrlPath("/engine/api/PointPartner/VerifySMSAuthCode/20181024");

        setBodyParam("code", code);
    }
}
