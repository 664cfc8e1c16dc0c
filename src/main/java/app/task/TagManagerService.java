/*
 * Binder interface for a remote service: load a container with three strings and an optional
 * callback, push an event with a bundle, a long and a flag, dispatch, and clear previews.
 */
package app.task;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface TagManagerService extends IInterface {
    void clearPreviews() throws RemoteException;

    void dispatch() throws RemoteException;

    void loadContainer(String str, String str2, String str3, TagManagerLoadCallback tagManagerLoadCallback) throws RemoteException;

    void pushEvent(String str, Bundle bundle, String str2, long j, boolean z) throws RemoteException;
}
