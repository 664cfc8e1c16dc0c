/*
 * Auth-side failure values, reported through BarcodeNumberListener.onAuthError and
 * TermsAndConditionListener.onError, separate from the general RPSDKError values.
 */
package jp.co.valvilio.rennevia.partnersdk.data.remote.error;

/**
 * Why the user may not use the point card yet: terms not accepted, SMS verification not done, a
 * token the server refused, or a system error.
 */
public enum RPSDKAuthError {
    RPSDKAUTHERROR_TERMS_AND_CONDITION_NOT_ACCEPTED,
    RPSDKAUTHERROR_SMS_AUTHENTICATION_NOT_COMPLETED,
    RPSDKAUTHERROR_INVALID_TOKEN,
    RPSDKAUTHERROR_SYSTEM_ERROR
}
