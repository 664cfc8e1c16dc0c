/*
 * Value holder pairing a non-null billing result with a product details list that may be null,
 * with equals, hashCode and toString over both fields.
 */
package app.billing;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;
import java.util.List;

import app.runtime.Intrinsics;

import com.android.billingclient.api.c_2;

public final class ProductDetailsResult {
    public final c_2 billingResult;
    public final List productDetailsList;

    /**
     * Only billingResult is null-checked; a null list is stored as is.
     */
    public ProductDetailsResult(@RecentlyNonNull c_2 billingResult, ArrayList productDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailsResult)) {
            return false;
        }
        ProductDetailsResult it = (ProductDetailsResult) other;
        if (!Intrinsics.areEqual(billingResult, it.billingResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(productDetailsList, it.productDetailsList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(billingResult) + hash(list), with a null list counting as 0; for
        // hashes 2 and 5 the result is 67.
        int result = this.billingResult.hashCode() * 31;
        List b = productDetailsList;
        return (b == null ? 0 : b.hashCode()) + result;
    }

    @Override
    public final String toString() {
        // Produces text such as ProductDetailsResult(billingResult=..., productDetailsList=[...]).
        return "ProductDetailsResult(billingResult=" + this.billingResult + ", productDetailsList=" + this.productDetailsList + ')';
    }
}
