/*
 * Gathers per-app details for detector results: the package name, a value from
 * CommonUtils.getAppVersionCode, the instance-id provider, an event router and a module version
 * looked up through DynamiteModule. Construction also submits two background tasks to
 * MlTaskHandler. DetectorRunnable later reads fallbackTask's result for the instance id, and it
 * fills the cachedLanguages list that all instances share.
 */
package app.codec2;

import android.content.Context;

import billing.BillingTask;
import com.google.android.gms.dynamite.DynamiteModule;
import app.mlkit.internal.CommonUtils;
import app.mlkit.internal.MlTaskHandler;
import app.mlkit.internal.SdkInstanceIdProvider;
import tasks.AsyncValue;

import java.util.HashMap;

public final class BarcodeLogger {
    /**
     * Filled lazily by DetectorRunnable while it holds the BarcodeLogger.class lock; it stays null
     * until the first run.
     */
    public static ImmutableStringList cachedLanguages;
    public static final ImmutableStringMap moduleIds;
    public final HashMap cache = new HashMap<>();
    public final String packageName;
    public final String appId;
    public final SdkInstanceIdProvider options;
    public final EventSink dispatcher;
    public final String moduleKey;
    public final AsyncValue modelTask;
    public final AsyncValue fallbackTask;
    public final int moduleVersion;

    public BarcodeLogger(Context context, SdkInstanceIdProvider sdkInstanceIdProvider, EventRouter eventRouter, String str) {
        new HashMap<>();
        packageName = context.getPackageName();
        appId = CommonUtils.getAppVersionCode(context);
        options = sdkInstanceIdProvider;
        dispatcher = eventRouter;
        ApiInit.init();
        moduleKey = str;
        MlTaskHandler.getInstance();
        SourceTask sourceTask = new SourceTask(this);
        modelTask = MlTaskHandler.submit(sourceTask);
        MlTaskHandler.getInstance();
        BillingTask fetchStamp = new BillingTask(sdkInstanceIdProvider, 1);
        fallbackTask = MlTaskHandler.submit(fetchStamp);
        ImmutableStringMap immutableStringMap = moduleIds;
        // Only a key present in moduleIds triggers the DynamiteModule lookup; an unmapped key
        // gives -1 without any lookup.
        moduleVersion = immutableStringMap.containsKey(str) ? DynamiteModule.d(context, (String) immutableStringMap.get(str), false) : -1;
    }

    static {
        Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        moduleIds = new ImmutableStringMap(entries);
    }
}
