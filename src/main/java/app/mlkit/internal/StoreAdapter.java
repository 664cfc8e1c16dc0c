/*
 * Adapter whose one delegate object is read differently by each method: as PreferenceStorage for
 * the visitor id, a DelegateHolder in completeWith, a ValueSupplier in get, a NeighborsFunction in
 * getNeighbors and a LocationSettingsRequest in accept. Each method casts delegate to the type it
 * needs, so calling one on an instance built for another throws ClassCastException. The Storage
 * constructor reads or creates the visitor id at once and logs it.
 */
package app.mlkit.internal;

import android.os.RemoteException;
import android.util.SparseArray;

import apis.Api;

import callbacks.TaskCallback;

import common.Checks;
import common.ServiceClient;

import core.SdkRegistry;

import delegates.DelegateImpl;

import descriptors.Descriptor;
import descriptors.NeighborsFunction;

import events.EventDispatcher;
import tracking.EventTracker;
import events.VisitorIdEvent;

import functions.UnaryFunction;

import lifecycle.Delegate;
import lifecycle.DelegateHolder;
import lifecycle.PendingAction;

import location.LocationSettingsRequest;

import locationservice.LocationClient;
import locationservice.LocationService;
import locationservice.SettingsCallback;

import logging.Logger2;

import modules.Module;
import modules.VisitorIdListener;

import remote.RemoteOperation;

import storage.PreferenceStorage;
import storage.Storage;

import supply.ValueSupplier;

import tasks.TaskSource;

import values.Value;
import values.ValueWrapper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;

import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class StoreAdapter implements RemoteOperation, ValueSupplier, DFS.Neighbors {
    public final Object delegate;

    public StoreAdapter(Storage store) {
        this.delegate = store;
        // The id is resolved during construction, so a new id is stored and listeners are told
        // before the constructor returns.
        String visitorId = getOrCreateVisitorId();
        Logger2.d("Karte.VisitorId", "Visitor id: " + visitorId);
    }

    public StoreAdapter() {
        delegate = new SparseArray();
    }

    public StoreAdapter(Object delegate) {
        this.delegate = delegate;
    }


    /**
     * Returns the stored visitor id, or creates a random UUID and stores it when none is found.
     * After creating one, a non-null result from the second read counts as a previous id, and the
     * change is then tracked, dispatched and announced.
     */
    public final String getOrCreateVisitorId() {

        PreferenceStorage store = (PreferenceStorage) delegate;

        String visitorId = (String) store.get(null, "visitor_id");

        if (visitorId == null) {
            // A value from this second read is treated as the previous visitor id
            String previousVisitorId = (String) store.get(null, "visitor_id");

            String newNotYetExistingVisitorId = UUID.randomUUID().toString();
            // put takes the value before the key.
            store.put(newNotYetExistingVisitorId, "visitor_id");
            visitorId = newNotYetExistingVisitorId;

            if (previousVisitorId != null) {
                // The new id is tracked against the previous one, then an event carrying the
                // previous id is dispatched, and only after that are modules notified.
                EventTracker.trackWithVisitorId(new VisitorIdEvent(newNotYetExistingVisitorId, null, 2), previousVisitorId);
                EventDispatcher.dispatch(new VisitorIdEvent(null, previousVisitorId, 1));

                // Iterates the registry's module list as an ArrayList; only modules that implement
                // VisitorIdListener are called, with the new id first and the previous one second.
                for (Module listener: (ArrayList<Module>) SdkRegistry.instance.modules) {
                    if (listener instanceof VisitorIdListener) {
                        ((VisitorIdListener) listener).onVisitorIdChanged(newNotYetExistingVisitorId, previousVisitorId);
                    }
                }
            }
        }

        return visitorId;
    }

    /**
     * Installs the finished delegate on the holder, then runs each pending action in list order,
     * and finally empties the queue and drops the saved state.
     */
    public final void completeWith(DelegateImpl result) {
        DelegateHolder store = (DelegateHolder) delegate;
        // The delegate is set before the actions run, so any action that reads the holder's
        // delegate sees the new one.
        store.delegate = result;
        for (PendingAction item : (LinkedList<PendingAction>) store.pendingActions) {
            Delegate current = store.delegate;
            item.run();
        }
        // Clearing after the loop, rather than removing during it, keeps the LinkedList iterator
        // valid.
        store.pendingActions.clear();
        store.savedState = null;
    }

    @Override
    public final Object get() {
        // Each call reads a fresh value from the delegate supplier; that value must be a Value,
        // and it is wrapped in a new ValueWrapper.
        ValueSupplier delegate = (ValueSupplier) this.delegate;
        Object result = delegate.get();
        Value value = (Value) result;
        return new ValueWrapper(value);
    }

    @Override
    public final Iterable getNeighbors(Object obj) {
        UnaryFunction neighbors = (NeighborsFunction) this.delegate;
        Descriptor node = (Descriptor) obj;
        Iterable invoke = (Iterable) neighbors.invoke(node);
        return invoke;
    }

    /**
     * Sends the location settings request held in delegate to the connected location service,
     * along with a SettingsCallback stub built around a TaskCallback for the TaskSource passed as
     * obj.
     */
    @Override
    public final void accept(Api.Client api, Object obj)
            throws RemoteException {
        LocationSettingsRequest request = (LocationSettingsRequest) delegate;
        ServiceClient client = (LocationClient) api;
        TaskSource callback = (TaskSource) obj;
        TaskCallback resultCallback = new TaskCallback(callback);
        LocationSettingsRequest locationSettingsRequest = request;
        // Throws NullPointerException early if the client is null.
        client.getClass();
        final String MSG_EMPTY_description = "locationSettingsRequest can't be null nor empty.";
        // Rejects a null request before the service is contacted.
        Checks.checkArgument(MSG_EMPTY_description, locationSettingsRequest != null);
        SettingsCallback stub = new SettingsCallback(resultCallback);
        LocationService service = (LocationService) client.getService();
        service.checkLocationSettings(locationSettingsRequest, stub);
    }
}
