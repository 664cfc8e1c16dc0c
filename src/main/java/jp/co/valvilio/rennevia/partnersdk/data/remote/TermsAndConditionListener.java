/*
 * Callback of the terms step: success carries no data, and failure carries the RPSDKAuthError that
 * kept the user from finishing.
 */
package jp.co.valvilio.rennevia.partnersdk.data.remote;

import jp.co.valvilio.rennevia.partnersdk.data.remote.error.RPSDKAuthError;

/**
 * Outcome of showing the terms: accepted (and SMS-verified), or why not.
 */
public interface TermsAndConditionListener {
    void onSuccess();

    void onError(RPSDKAuthError error);
}
