/*
 * Abstract billing client API held by callers; BillingExtensions casts every instance it receives
 * to the concrete a_2 client, so instances passed there must be of that type.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.c_2;

import li.yapp.sdk.core.support.BillingClientMapper$startConnection$2$1;

public abstract class BillingClientWrapper {

    public abstract void queryPurchasesAsync(TokenParams token, BillingResultListener resultListener);

    public abstract void startConnection(BillingClientMapper$startConnection$2$1 listener);

    public abstract void endConnection();

    public abstract c_2 checkReady();

    public abstract c_2 launchBillingFlow(Activity activity, com.android.billingclient.api.b_2 flowParams);
}
