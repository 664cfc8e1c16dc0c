/*
 * Task-based call that registers a listener through its owner's registrar. The registrar's flags
 * decide whether a connection is accepted and which features it needs. doExecuteRemote runs the
 * registration and records the owner on the connection under the holder's key.
 */
package app.callback;

import android.os.RemoteException;

import app.api.ServiceApi;
import app.common.ServiceFeature;
import app.tasks.TaskResultSource;

public final class ClearcutTask extends TaskApiCall
{
    public final ListenerRegistration owner;

    public ClearcutTask(ListenerRegistration owner, TaskResultSource source)
    {
        super(3, source);
        this.owner = owner;
    }

    /**
     * Adds nothing to the tracker for this call.
     */
    @Override
    public final void setResultCallback(ResultTracker results, boolean allowCallbacksAfterRelease)
    {
    }

    @Override
    public final boolean accepts(ClientConnection request)
    {
        return owner.registrar.autoResolve;
    }

    @Override
    public final ServiceFeature[] getFeatures(ClientConnection request)
    {
        return owner.registrar.requiredFeatures;
    }

    @Override
    public final void doExecuteRemote(ClientConnection value) throws RemoteException
    {
        ListenerRegistrar runner;
        ServiceApi.RemoteClient client;
        TaskResultSource source;
        CallbackHolder.Key key;

        runner = this.owner.registrar;
        client = value.client;
        // The registrar must be a BuiltListenerRegistrar or the next cast throws
        // ClassCastException. Its registerCall receives the remote client and this task's result
        // source.
        source = this.resultSource;
        ((BuiltListenerRegistrar) runner).builder.registerCall.accept((ServiceApi.RemoteClient) client, source);
        key = this.owner.registrar.holder.key;

        // With a null key the owner is not recorded on the connection.
        if (key != null)
        {
            value.registeredListeners.put(key, this.owner);
        }
    }
}
