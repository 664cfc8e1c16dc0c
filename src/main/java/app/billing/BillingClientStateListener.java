/*
 * Callback pair for a billing connection: one for disconnection, one for setup completion with a
 * c_2 result.
 */
package app.billing;

import com.android.billingclient.api.c_2;

public interface BillingClientStateListener {

    void onBillingServiceDisconnected();

    void onBillingSetupFinished(c_2 billingResult);
}
