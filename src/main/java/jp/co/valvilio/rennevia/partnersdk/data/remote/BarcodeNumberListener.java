/*
 * Three-way callback of a barcode number request. It gets the number, an RPSDKAuthError when the
 * user must still finish set-up steps, or an RPSDKError for other failures.
 */
package jp.co.valvilio.rennevia.partnersdk.data.remote;

import jp.co.valvilio.rennevia.partnersdk.data.remote.error.RPSDKAuthError;
import jp.co.valvilio.rennevia.partnersdk.data.remote.error.RPSDKError;

/**
 * Result of a barcode number request: the number, an auth error (e.g. terms not accepted) or a
 * failure.
 */
public interface BarcodeNumberListener {
    void onSuccess(String barcodeNumber);

    void onAuthError(RPSDKAuthError error);

    void onError(RPSDKError error);
}
