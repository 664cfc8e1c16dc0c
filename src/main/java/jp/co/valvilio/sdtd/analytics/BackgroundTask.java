package jp.co.valvilio.sdtd.analytics;

import android.os.Bundle;

import static common.BooleanConstants.FALSE_VALUE;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import measurement.DefaultParametersUpload;
import measurement.MeasurementClient;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;
import measurement.MeasurementPreferences;
import measurement.MeasurementUtils;
import measurement.ServiceClient;
import measurement.SettingKeys;

import org.json.JSONException;
import org.json.JSONObject;

import support.EventErrorCallback;

import tasks.CompletionHandler;
import com.google.android.gms.tasks.Task;

// Runnable shared by several posted jobs; type selects which one runs.
public final class BackgroundTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public BackgroundTask(int type, Object target, Object argument) {
        super();
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Type 1 stores the defaults Bundle as target and the client as argument, the reverse of the
     * generic constructor's order.
     */
    public BackgroundTask(MeasurementClient client, Bundle defaults) {
        super();
        this.type = 1;
        this.target = defaults;
        this.argument = client;
    }

    @Override
    public final void run() {
        switch(this.type) {
            // Type 0: parses the argument as JSON and saves it; malformed JSON is dropped without
            // saving.
            case 0: {
                try {
                    ((AnalyticsManager2)this.target).saveEvent(new JSONObject(((String)this.argument)));
                }
                catch(JSONException e) {
                    e.toString();
                    FALSE_VALUE.booleanValue();
                }
                return;
            }
            // Type 1: merges the given defaults into the stored default event parameters; a null
            // Bundle clears them instead.
            case 1: {
                MeasurementClient client = (MeasurementClient)this.argument;
                Bundle defaults = (Bundle)this.target;
                MeasurementHost host = client.host;
                if(defaults != null) {
                    MeasurementPreferences preferences = host.preferences;
                    MeasurementHost.checkInitialized(preferences);
                    Bundle stored = preferences.defaultEventParameters.get();
                    Iterator<String> keys = defaults.keySet().iterator();
                    EventErrorCallback errorCallback;
                    MeasurementLogger logger;
                    MeasurementUtils utils;
                    while(true) {
                        boolean hasNext = keys.hasNext();
                        errorCallback = client.errorCallback;
                        logger = host.logger;
                        utils = host.utils;
                        if(!hasNext) {
                            break;
                        }

                        String key = keys.next();
                        Object value = defaults.get(key);
                        // Only String, Long and Double values, or null, are accepted; any other
                        // type is logged and skipped, and error 27 is reported when
                        // shouldReportTypeError allows it.
                        if((value != null) && (!(value instanceof String)) && (!(value instanceof Long)) && (!(value instanceof Double))) {
                            MeasurementHost.checkInitialized(utils);
                            if(MeasurementUtils.shouldReportTypeError(value)) {
                                MeasurementUtils.reportError(errorCallback, null, 27, null, null, 0);
                            }

                            MeasurementHost.checkLoggerInitialized(logger);
                            logger.warning.logNameValue(key, value, "Invalid default event parameter type. Name, value");
                            continue;
                        }

                        if(MeasurementUtils.isInvalidParameterName(key)) {
                            MeasurementHost.checkLoggerInitialized(logger);
                            logger.warning.logName(key, "Invalid default event parameter name. Name");
                            continue;
                        }

                        // A null value is a removal request for that key.
                        if(value == null) {
                            stored.remove(key);
                            continue;
                        }

                        MeasurementHost.checkInitialized(utils);
                        // Values are checked against a limit of 100 before being stored.
                        if(utils.checkParameterValue("param", key, 100, value)) {
                            utils.putParameter(stored, key, value);
                        }
                    }

                    MeasurementHost.checkInitialized(utils);
                    int limit = host.settings.getEventParameterLimit();
                    // Over the limit, keys are kept in sorted order: with a limit of 25 and 30
                    // keys, the five alphabetically last keys are removed, then error 26 is
                    // reported.
                    if(stored.size() > limit) {
                        Iterator<String> sortedKeys = new TreeSet<>(stored.keySet()).iterator();
                        int position = 0;
                        while(true) {
                            if(!sortedKeys.hasNext()) {
                                break;
                            }

                            String key = sortedKeys.next();
                            if((++position) > limit) {
                                stored.remove(key);
                            }
                        }

                        MeasurementHost.checkInitialized(utils);
                        MeasurementUtils.reportError(errorCallback, null, 26, null, null, 0);
                        MeasurementHost.checkLoggerInitialized(logger);
                        logger.warning.logMessage("Too many default event parameters set. Discarding beyond event parameter limit");
                    }

                    MeasurementHost.checkInitialized(host.preferences);
                    host.preferences.defaultEventParameters.set(stored);
                    ServiceClient serviceClient = host.getServiceClient();
                    serviceClient.checkThread();
                    serviceClient.checkReady();
                    // The merged set is persisted before upload, so it is kept even if the upload
                    // later fails.
                    serviceClient.submit(new DefaultParametersUpload(serviceClient, serviceClient.createRequest(false), stored));
                    return;
                }

                MeasurementHost.checkInitialized(host.preferences);
                Bundle empty = new Bundle();
                host.preferences.defaultEventParameters.set(empty);
                return;
            }
            // Type 2: a waiting thread holds the same AtomicReference; notify runs in finally so
            // the waiter wakes even when the lookup throws.
            case 2: {
                AtomicReference result = (AtomicReference)this.argument;
                synchronized(result) {
                    try {
                        MeasurementClient client = (MeasurementClient)this.target;
                        result.set(client.host.settings.getValue(client.host.getAppInfo().getId(), SettingKeys.LOOKUP_KEY));
                    }
                    finally {
                        result.notify();
                    }
                }
                return;
            }
            // Any other type delivers the Task to the handler's listener under its lock; a
            // cleared listener means the result is dropped.
            default: {
                CompletionHandler handler = (CompletionHandler)this.target;
                synchronized(handler.lock) {
                    if(handler.listener != null) {
                        handler.listener.onComplete((Task)this.argument);
                    }
                }
                return;
            }
        }
    }
}
