/*
 * Click handler for the cash-info snackbar's action. It stores the cash-info flag as false in the
 * app's private preferences file, which is named after the package, and then dismisses the
 * snackbar passed in at construction.
 */
package jp.co.valvilio.rennevia.partnersdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

final class DontShowCashInfoListener implements View.OnClickListener {

    final RPCBarcodeActivity activity;
    final Snackbar snackbar;

    public DontShowCashInfoListener(final RPCBarcodeActivity activity,
                                          final Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(final View v) {
        // Don't show cash info snackbar again.
        final SharedPreferences prefs = activity.getSharedPreferences(
                activity.getPackageName(), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("rpc.barcode.rakuten.cash.info", false);
        // apply() returns at once and writes to disk in the background; later reads of these
        // preferences in this process see the new value immediately.
        editor.apply();

        // Close this snackbar.
        snackbar.dismiss();
    }
}
