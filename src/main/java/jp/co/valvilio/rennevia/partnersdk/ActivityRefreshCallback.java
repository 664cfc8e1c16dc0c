/*
 * Resumes barcode loading in an RPCBarcodeActivity after a token refresh. Success and failure both
 * call RPCBarcodeActivity.loadBarcode with the held activity, so the load runs however the refresh
 * ends.
 */
package jp.co.valvilio.rennevia.partnersdk;

import app.token.AccessTokenInfo;
import auth.TokenRefresher;

final class ActivityRefreshCallback implements TokenRefresher.Callback<AccessTokenInfo> {

    final RPCBarcodeActivity activity;

    public ActivityRefreshCallback(final RPCBarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final AccessTokenInfo info) {
        RPCBarcodeActivity.loadBarcode(activity);
    }

    @Override
    public final void onFailure() {
        // Continue with the barcode even when the refresh fails.
        RPCBarcodeActivity.loadBarcode(activity);
    }
}
