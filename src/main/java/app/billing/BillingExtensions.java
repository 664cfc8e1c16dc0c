/*
 * Turns the callback-based product-details and purchases queries into suspending calls: each
 * creates a CompletableResult, wraps it in a listener, and awaits it. Both first check f() on the
 * underlying a_2 client and, when it returns false, complete at once with a fixed f_2 code and an
 * empty list. Otherwise the query is handed to k() with 30000L and a runnable that completes the
 * same listener, and a null return from k() completes the listener with i().
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.completion.Completable;
import app.completion.CompletableResult;
import app.coroutines.Continuation;
import app.factory.Completables;
import app.runtime.Intrinsics;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.ArrayList;
import java.util.List;

public final class BillingExtensions {

    @RecentlyNullable
    public static final Object queryProductDetails(@RecentlyNonNull BillingClientWrapper client,
            @RecentlyNonNull com.android.billingclient.api.e_2 params,
            @RecentlyNonNull Continuation<? super ProductDetailsResult> continuation) {
        // The listener below completes this result; await at the end suspends the caller until
        // that happens.
        CompletableResult result = Completables.create();
        ProductDetailsListener listener = new ProductDetailsListener(result);
        // The task and the runnable report through the same listener, so either one can complete
        // the result.
        QueryProductDetailsTask task = new QueryProductDetailsTask((com.android.billingclient.api.a_2) client, params, listener);
        DispatchRunnable runnable = new DispatchRunnable(listener, 0);
        com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) client;
        // The early branches complete the result with an empty list, so the caller resumes without
        // any query being run.
        if (!billingClient.f()) {
            listener.onProductDetails(com.android.billingclient.api.f_2.j, new ArrayList());
        } else if (!billingClient.o) {
            Log.isLoggable("BillingClient", 5);
            // When field o is false the query is refused with f_2.o before anything is submitted.
            listener.onProductDetails(com.android.billingclient.api.f_2.o, new ArrayList());
        } else if (billingClient.k(task, 30000L, runnable, billingClient.g()) == null) {
            listener.onProductDetails(billingClient.i(), new ArrayList());
        }
        // Suspends until one of the paths above completes the result.
        return result.await(continuation);
    }

    @RecentlyNullable
    public static final Object queryPurchases(@RecentlyNonNull BillingClientWrapper client,
            @RecentlyNonNull TokenHolder tokenHolder,
            @RecentlyNonNull Continuation<? super PurchasesResult> continuation) {
        CompletableResult result = Completables.create();
        // Null-checks both arguments and completes the result with a PurchasesResult built from
        // them.
        PurchasesResponseListener listener = new PurchasesResponseListener() {
            @Override
            public final void onPurchasesResponse(c_2 billingResult, List<Purchase> purchases) {
                Intrinsics.checkNotNull(billingResult, "billingResult");
                Intrinsics.checkNotNull(purchases, "purchases");
                PurchasesResult purchasesResult = new PurchasesResult(billingResult, purchases);
                ((Completable) result).complete(purchasesResult);
            }
        };
        com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) client;
        if (!billingClient.f()) {
            // f() returned false: completes with f_2.j and the list b_2.h, without reading the
            // token.
            listener.onPurchasesResponse(com.android.billingclient.api.f_2.j, com.google.android.gms.internal.play_billing.b_2.h);
        } else {
            String token = tokenHolder.token;
            // A null or empty token is rejected with f_2.e, since TextUtils.isEmpty treats both
            // the same.
            if (TextUtils.isEmpty(token)) {
                Log.isLoggable("BillingClient", 5);
                listener.onPurchasesResponse(com.android.billingclient.api.f_2.e, com.google.android.gms.internal.play_billing.b_2.h);
            } else if (billingClient.k(new QueryPurchasesCallable(billingClient, token, listener), 30000L, new PurchasesDispatchRunnable(listener, 0), billingClient.g()) == null) {
                // k() returned null: complete with i(), as in queryProductDetails.
                listener.onPurchasesResponse(billingClient.i(), com.google.android.gms.internal.play_billing.b_2.h);
            }
        }
        return result.await(continuation);
    }
}
