/*
 * Single-method callback that receives a c_2 billing result.
 */
package app.billing;

import com.android.billingclient.api.c_2;

public interface BillingResultListener {
    void onResult(c_2 billingResult);
}
