/*
 * Bridges BillingResultListener to a Completable: each onResult null-checks the incoming result
 * and completes the wrapped continuation with it.
 */
package app.billing;

import app.completion.Completable;
import app.completion.CompletableResult;
import app.runtime.Intrinsics;

import com.android.billingclient.api.c_2;

public final class ContinuationResultListener implements BillingResultListener {

    public final Completable<c_2> continuation;

    public ContinuationResultListener(CompletableResult continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResult(c_2 it) {
        Intrinsics.checkNotNull(it, "it");
        continuation.complete(it);
    }
}
