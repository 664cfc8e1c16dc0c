/*
 * For a RouterConfig input, builds a BarcodeDetector sink. The sink is wired to the application
 * context from MlKitContext, its SdkInstanceIdProvider, a new EventRouter for that config, and the
 * config's label.
 */
package app.codec2;

import android.content.Context;

import app.mlkit.internal.ComputeCache;
import app.mlkit.internal.MlKitContext;
import app.mlkit.internal.SdkInstanceIdProvider;

public final class LogTransportFactory extends ComputeCache {

    @Override
    public final Object createValue(Object input) {
        // The input must be a RouterConfig or this cast throws ClassCastException.
        RouterConfig config = (RouterConfig) input;
        MlKitContext mlkit = MlKitContext.getInstance();

        Context context = MlKitContext.getInstance().getApplicationContext();
        // Each call creates a fresh EventRouter for the given config.
        EventRouter leader = new EventRouter(context, config);
        String label = config.getLabel();

        context = mlkit.getApplicationContext();
        SdkInstanceIdProvider sdkInstanceIdProvider = mlkit.get(SdkInstanceIdProvider.class);

        BarcodeDetector sink = new BarcodeDetector(context, sdkInstanceIdProvider, leader, label);
        return sink;
    }
}
