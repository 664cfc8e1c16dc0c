/*
 * Callback pair for a barcode number request: the number on success, a failure with no detail
 * otherwise.
 */
package jp.co.valvilio.rennevia.partnersdk;

/**
 * Result of a barcode number request of the signed-in user.
 */
public interface RPCBarcodeListener {
    void onSuccess(String barcodeNumber);

    void onError();
}
