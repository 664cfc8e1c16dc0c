/*
 * Lets a delegate pending result run as an ApiCall. doExecute passes the connection's remote
 * client to the delegate's g. Remote failures and runtime exceptions become Status values that are
 * passed to its h. setResultCallback links the delegate to a ResultTracker through a
 * TrackedResultListener. onStatus and onException drop an IllegalStateException raised by h.
 */
package app.callback;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.api.ServiceApi;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.clearcut.z3_2;

public final class ClearcutApiCall extends ApiCall {
    /**
     * Declared as a_2 but always holds the z3_2 given to the constructor. Being final, it is never
     * reassigned, so every method works on the same delegate.
     */
    public final com.google.android.gms.common.api.internal.a_2 delegate;

    public ClearcutApiCall(z3_2 delegate) {
        super(2);
        this.delegate = delegate;
    }

    @Override
    public final void onStatus(Status status) {
        com.google.android.gms.common.api.internal.a_2 target;

        try {
            target = delegate;

            // An IllegalStateException from h is caught and ignored, so reporting a status never
            // fails the caller.
            target.h(status);
        } catch (IllegalStateException ignored){}
    }

    @Override
    public final void onException(RuntimeException ex) {
        com.google.android.gms.common.api.internal.a_2 target;
        String name;
        String exceptionLocalizedMessage;
        Status status;

        target = delegate;
        name = ex.getClass().getSimpleName();
        exceptionLocalizedMessage = ex.getLocalizedMessage();
        // Status code 10 is built from the exception's simple class name, the separator ": " and
        // its localized message, which may be null.
        status = new Status(10, androidx.fragment.app.o_2.f(name, ": ", exceptionLocalizedMessage));

        try {
            target.h(status);
        } catch (IllegalStateException ignored){}
    }

    @Override
    public final void doExecute(ClientConnection request) throws DeadObjectException {
        com.google.android.gms.common.api.internal.a_2 target;
        ServiceApi.RemoteClient client;

        try {
            target = delegate;
            client = request.client;

            try {
                target.g((ServiceApi.RemoteClient) client);
            } catch (DeadObjectException ex) {
                target.h(new Status(1, 8, ex.getLocalizedMessage(), null, null));
                throw ex;
            } catch (RemoteException ex) {
                target.h(new Status(1, 8, ex.getLocalizedMessage(), null, null));
            }
        }
        catch (RuntimeException ex2) {
            onException(ex2);
        }
    }

    @Override
    public final void setResultCallback(ResultTracker results, boolean allowCallbacksAfterRelease) {
        com.google.android.gms.common.api.internal.a_2 target;
        TrackedResultListener listener;

        target = this.delegate;
        // Records the delegate in the tracker with the caller's flag before any listener is
        // created or added.
        results.pendingResults.put(target, allowCallbacksAfterRelease);
        listener = new TrackedResultListener(results, target);

        // Notify right away when the result is already available, otherwise wait for it
        synchronized (target.d) {
            if (target.c()) {
                listener.notifyComplete();
            } else {
                target.f.add(listener);
            }
        }
    }
}
