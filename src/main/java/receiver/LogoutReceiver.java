/*
 * Runs both steps on every broadcast, whatever the intent holds. The flag goes to false for
 * whichever user prefix is stored at that moment.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import barcode.BarcodeApi;
import barcode.BarcodeApiImpl;
import prefs.PrefsLoginState;

/**
 * Takes the login service's logout broadcast: the user is no longer logged in with the partner and
 * the barcode numbers issued to him are dropped.
 */
public final class LogoutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new PrefsLoginState(context).setPartnerLoggedIn(false);
        BarcodeApi api = BarcodeApi.instance;
        // Only the SDK's own BarcodeApiImpl is cleared; another implementation or a null instance
        // leaves the numbers alone.
        if (api instanceof BarcodeApiImpl) {
            api.getBarcodeNumberStore().clearNumber();
        }
    }
}
