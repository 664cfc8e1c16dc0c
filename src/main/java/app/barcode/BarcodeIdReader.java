/*
 * Reads the stored barcode id from this app's private package-named preferences and returns "tmp"
 * when none is stored.
 */
package app.barcode;

import android.content.Context;
import android.content.SharedPreferences;

public final class BarcodeIdReader {
    public static final String getBarcodeId(Context context) {
        SharedPreferences sp1 = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String barcode_id = sp1.getString("rpc.barcode.id", "");
        // A missing key and a stored empty string both end up as "tmp".
        if (barcode_id.isEmpty()) {
            barcode_id = "tmp";
        } else {
            barcode_id = sp1.getString("rpc.barcode.id", "");
        }
        return barcode_id;
    }
}
