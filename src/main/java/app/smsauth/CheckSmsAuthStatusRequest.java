/*
 * Builds the status-check call from the shared SmsAuthRequest body, method code 1 and this
 * endpoint path, with no extra body parameters.
 */
package app.smsauth;

public final class CheckSmsAuthStatusRequest extends SmsAuthRequest {

    public CheckSmsAuthStatusRequest(AuthConfig config,
        StatusSuccessAdapter successListener,
        StatusErrorAdapter errorListener)
    {
        super(config, successListener, errorListener);

        setMethod(1);

        setUrlPath("/engine/api/PointPartner/CheckSMSAuthStatus/20181024");
    }
}
