/*
 * Value holder pairing a billing result with a purchases list, both checked non-null at
 * construction, with equals, hashCode and toString over both fields.
 */
package app.billing;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

import app.runtime.Intrinsics;

public final class PurchasesResult {

    public final c_2 billingResult;
    public final List purchasesList;

    /**
     * Both nulls are rejected here, which lets hashCode call hashCode on each field without a null
     * check.
     */
    public PurchasesResult(@RecentlyNonNull c_2 billingResult, @RecentlyNonNull List<? extends Purchase> purchasesList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchasesResult)) {
            return false;
        }
        PurchasesResult purchasesResult = (PurchasesResult) other;
        if (!Intrinsics.areEqual(billingResult, purchasesResult.billingResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(purchasesList, purchasesResult.purchasesList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same formula as ProductDetailsResult: 31 times the billing result hash plus the list
        // hash, so hashes 2 and 5 give 67.
        return this.purchasesList.hashCode() + this.billingResult.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "PurchasesResult(billingResult=" + this.billingResult + ", purchasesList=" + this.purchasesList + ')';
    }
}
