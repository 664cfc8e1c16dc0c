/*
 * Callable that makes one remote call, N1, on the a_2 client's f service with the package name
 * from e, the product type and the token, and returns its answer unchanged; RemoteException
 * propagates to the caller of call().
 */
package app.billing;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class QueryPurchaseHistoryTask implements Callable {
    public final com.android.billingclient.api.a_2 client;
    public final String productType;
    public final String token;

    public QueryPurchaseHistoryTask(com.android.billingclient.api.a_2 client, String productType, String token) {
        this.client = client;
        this.productType = productType;
        this.token = token;
    }

    @Override
    public final Object call() throws RemoteException {
        com.android.billingclient.api.a_2 client0 = this.client;
        String productType0 = this.productType;
        String token0 = this.token;
        return client0.f.N1(client0.e.getPackageName(), productType0, token0);
    }
}
