/*
 * Callable that makes one remote call, E, on the a_2 client's f service with the API version, the
 * package name from e, the sku, the type and the extras bundle, and returns the service's answer
 * unchanged.
 */
package app.billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class GetBuyIntentTask implements Callable {
    public final com.android.billingclient.api.a_2 client;
    public final int apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extras;

    public GetBuyIntentTask(com.android.billingclient.api.a_2 client, int apiVersion, String sku,
                     String type, com.android.billingclient.api.b_2 flowParams, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        com.android.billingclient.api.a_2 client0 = this.client;
        int apiVersion0 = this.apiVersion;
        String sku0 = this.sku;
        String type0 = this.type;
        Bundle extras0 = this.extras;
        return client0.f.E(apiVersion0, client0.e.getPackageName(), sku0, type0, extras0);
    }
}
