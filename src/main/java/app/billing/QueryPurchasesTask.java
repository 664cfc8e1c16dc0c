/*
 * Callable that sends one request, M, through the a_2 client's f service with the package name,
 * the token from TokenParams and a bundle carrying the library version. It reports the outcome to
 * a BillingResultListener as a c_2 and returns null on both paths, so results travel only through
 * the listener.
 */
package app.billing;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.c_2;
import com.google.android.gms.internal.play_billing.h2_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable {

    public final com.android.billingclient.api.a_2 client;
    public final TokenParams params;
    public final BillingResultListener listener;

    public QueryPurchasesTask(com.android.billingclient.api.a_2 client, TokenParams token, BillingResultListener listener) {
        this.client = client;
        this.params = token;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        com.android.billingclient.api.a_2 client0 = this.client;
        TokenParams tokenParams = this.params;
        BillingResultListener resultListener = this.listener;

        Bundle history;
        try {
            h2_2 extensionsService = client0.f;
            String packageName = client0.e.getPackageName();
            String tokenParamsToken = tokenParams.token;
            String paramsBuild = client0.b;
            Bundle extraParamsBundle = new Bundle();
            extraParamsBundle.putString("playBillingLibraryVersion", paramsBuild);
            history = extensionsService.M(packageName, tokenParamsToken, extraParamsBundle);
        } catch (Exception responseExtensions) {
            // Any exception from building or sending the request is reported as f_2.j, and the
            // task ends without reading a reply.
            Log.isLoggable("BillingClient", 5);
            resultListener.onResult(com.android.billingclient.api.f_2.j);
            return null;
        }

        // Code and message come from u_2.a and u_2.c whatever the code is, so a failure code
        // reaches the listener the same way as success.
        int responseCode = u_2.a(history, "BillingClient");
        String responseDebug = u_2.c(history, "BillingClient");
        c_2 billingResult = new c_2();
        billingResult.a = responseCode;
        billingResult.b = responseDebug;
        resultListener.onResult(billingResult);
        return null;
    }
}
