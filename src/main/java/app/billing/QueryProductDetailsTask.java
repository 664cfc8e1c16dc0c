/*
 * Callable that queries product details for every product in the e_2 params by calling the a_2
 * client's f service once per batch, decoding each returned JSON string into a d_2 and collecting
 * them. The type taken from the first product is sent with every batch. The first failing batch
 * stops the loop; the final code and message go into a new c_2, which is handed with whatever was
 * collected so far to the callback, and call returns null.
 */
package app.billing;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.c_2;
import com.google.android.gms.internal.play_billing.h2_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class QueryProductDetailsTask implements Callable {
    public final com.android.billingclient.api.a_2 client;
    public final com.android.billingclient.api.e_2 params;
    public final ProductDetailsCallback callback;

    public QueryProductDetailsTask(com.android.billingclient.api.a_2 client, com.android.billingclient.api.e_2 params,
            ProductDetailsListener callback) {
        this.client = client;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        com.android.billingclient.api.a_2 client = this.client;
        com.android.billingclient.api.e_2 params = this.params;
        ProductDetailsCallback callback = this.callback;
        String message;
        int responseCode;
        ArrayList productDetailsList = new ArrayList();
        // params.a must be non-empty, or get(0) throws before any remote call is made.
        String productType = ((com.android.billingclient.api.e_2.b_2) params.a.get(0)).b;
        List list = params.a;
        int size = list.size();
        int i = 0;
        while (true) {
            // Reached only after every batch succeeded, giving code 0 and an empty message.
            if (i >= size) {
                message = "";
                responseCode = 0;
                break;
            }
            // products are queried in batches of at most 20
            int min = Math.min(i + 20, size);
            // With 45 products the batches cover indexes 0 to 19, 20 to 39 and 40 to 44.
            ArrayList productBatch = new ArrayList(list.subList(i, min));
            ArrayList<String> productIds = new ArrayList<>();
            int batchSize = productBatch.size();
            for (int i2 = 0; i2 < batchSize; i2++) {
                productIds.add(((com.android.billingclient.api.e_2.b_2) productBatch.get(i2)).a);
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ITEM_ID_LIST", productIds);
            // The library version goes into both this bundle and the extra params bundle.
            bundle.putString("playBillingLibraryVersion", client.b);
            // leaving this block without a response code ends the query with code 6
            failed:
            {
                Bundle skuDetails;
                try {
                    h2_2 extensionsService = client.f;
                    String packageName = client.e.getPackageName();
                    // enablePendingPurchaseForSubscriptions is sent only when both p and r are
                    // true.
                    boolean pendingForSubscriptions = client.p && client.r;
                    String paramsBuild = client.b;
                    Bundle extraParamsBundle = new Bundle();
                    extraParamsBundle.putString("playBillingLibraryVersion", paramsBuild);
                    extraParamsBundle.putBoolean("enablePendingPurchases", true);
                    extraParamsBundle.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                    if (pendingForSubscriptions) {
                        extraParamsBundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                    }
                    ArrayList<String> offerTokens = new ArrayList<>();
                    ArrayList<String> serializedDocIds = new ArrayList<>();
                    boolean hasOfferToken = false;
                    int productCount = productBatch.size();
                    // Each product adds a null entry to offerTokens; a product whose b field is
                    // first_party throws, and the catch below turns that into code 6 with the
                    // internal-error message.
                    for (int i5 = 0; i5 < productCount; i5++) {
                        com.android.billingclient.api.e_2.b_2 noteBlock = (com.android.billingclient.api.e_2.b_2) productBatch.get(i5);
                        offerTokens.add(null);
                        hasOfferToken |= !TextUtils.isEmpty(null);
                        if (noteBlock.b.equals("first_party")) {
                            throw new NullPointerException("Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                        }
                    }
                    if (hasOfferToken) {
                        extraParamsBundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                    }
                    if (!serializedDocIds.isEmpty()) {
                        extraParamsBundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                    }
                    // One remote call per batch; any exception it throws is caught just below.
                    skuDetails = extensionsService.e1(packageName, productType, bundle, extraParamsBundle);
                } catch (Exception responseExtensions) {
                    // Leaves the labeled block, so code 6 with this message ends the whole query.
                    Log.isLoggable("BillingClient", 5);
                    message = "An internal error occurred.";
                    break failed;
                }
                // A null reply ends the query with code 4; this break leaves the while loop
                // directly and skips the code-6 assignment.
                if (skuDetails == null) {
                    Log.isLoggable("BillingClient", 5);
                    responseCode = 4;
                    message = "Item is unavailable for purchase.";
                    break;
                }
                // A DETAILS_LIST holding a non-null list counts as success: every entry is
                // decoded, then i moves on to the next batch.
                if (skuDetails.containsKey("DETAILS_LIST")) {
                    ArrayList<String> stringList = skuDetails.getStringArrayList("DETAILS_LIST");
                    if (stringList != null) {
                        for (int i7 = 0; i7 < stringList.size(); i7++) {
                            String detailsJson = stringList.get(i7);
                            com.android.billingclient.api.d_2 skuDetailsDecoder;
                            try {
                                skuDetailsDecoder = new com.android.billingclient.api.d_2(detailsJson);
                            } catch (JSONException jsonException) {
                                Log.isLoggable("BillingClient", 5);
                                message = "Error trying to decode SkuDetails.";
                                break failed;
                            }
                            u_2.d("BillingClient", "Got product details: ".concat(skuDetailsDecoder.toString()));
                            productDetailsList.add(skuDetailsDecoder);
                        }
                        i = min;
                        continue;
                    }
                    // DETAILS_LIST is present but holds null: code 4.
                    Log.isLoggable("BillingClient", 5);
                    responseCode = 4;
                    message = "Item is unavailable for purchase.";
                    break;
                }
                // Without DETAILS_LIST, the code and message come from u_2.a and u_2.c, and a
                // non-zero code is reported as is.
                responseCode = u_2.a(skuDetails, "BillingClient");
                message = u_2.c(skuDetails, "BillingClient");
                if (responseCode != 0) {
                    Log.isLoggable("BillingClient", 5);
                    break;
                }
                // A zero code without a details list falls through to code 6 below, keeping the
                // message from u_2.c.
                Log.isLoggable("BillingClient", 5);
            }
            responseCode = 6;
            break;
        }
        // Every break out of the loop lands here; field a carries the code and field b the
        // message.
        c_2 billingResult = new c_2();
        billingResult.a = responseCode;
        billingResult.b = message;
        ((ProductDetailsListener) callback).onProductDetails(billingResult, productDetailsList);
        return null;
    }
}
