/*
 * Builds the request that asks for an SMS code from the shared SmsAuthRequest body, method code 1
 * and this endpoint path, adding the given number as tel_no.
 */
package app.smsauth;

public final class RequestSmsCodeRequest extends SmsAuthRequest {

    public RequestSmsCodeRequest(AuthConfig config,
        SendCodeSuccessAdapter successListener,
        SendCodeErrorAdapter errorListener,
        String telNo) {
        super(config, successListener, errorListener);

        setMethod(1);

        setUrlPath("/engine/api/PointPartner/RequestSMSAuthCode/20181024");
        setBodyParam("tel_no", telNo);
    }
}
