/*
 * Forwards any Volley failure of a barcode request to RPCBarcodeListener.onError and drops the
 * error details.
 */
package jp.co.valvilio.rennevia.partnersdk;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BarcodeErrorCallback implements Response.ErrorListener {

    final RPCBarcodeListener listener;

    public BarcodeErrorCallback(RPCBarcodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError();
    }
}
