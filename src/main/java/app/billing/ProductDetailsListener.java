/*
 * Completes a Completable with a ProductDetailsResult built from the billing result and list
 * passed to onProductDetails; BillingExtensions, QueryProductDetailsTask and DispatchRunnable all
 * report through it.
 */
package app.billing;

import java.util.ArrayList;

import app.completion.Completable;
import app.completion.CompletableResult;
import app.runtime.Intrinsics;

import com.android.billingclient.api.c_2;

public final class ProductDetailsListener implements ProductDetailsCallback {

    public final Completable<ProductDetailsResult> continuation;

    public ProductDetailsListener(CompletableResult completable) {
        this.continuation = completable;
    }

    public final void onProductDetails(c_2 it, ArrayList productDetailsList) {
        // Only the billing result is checked; the list is passed on as given.
        Intrinsics.checkNotNull(it, "billingResult");
        ProductDetailsResult result = new ProductDetailsResult(it, productDetailsList);
        this.continuation.complete(result);
    }
}
