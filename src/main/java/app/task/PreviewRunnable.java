/*
 * Handles a request to preview a container from a URI. It queues itself on the owner when the
 * owner is in state 2, and otherwise checks the URI against the owner's first container id and the
 * previewOpen flag. It then dispatches through the service connection. Only when the dispatch
 * succeeds does it clear previewOpen, set state 1 and start a new load. All reads and writes of
 * owner state happen under the owner's lock.
 */
package app.task;

import android.net.Uri;
import android.os.RemoteException;
import logging.LogUtil;

public final class PreviewRunnable implements Runnable {
    public final ContainerManager owner;
    public final Uri uri;

    public PreviewRunnable(ContainerManager containerManager, Uri uri) {
        this.owner = containerManager;
        this.uri = uri;
    }

    @Override
    public final void run() {
        "Preview requested to uri ".concat(String.valueOf(this.uri));
        LogUtil.isLoggable(2);
        ContainerManager manager;
        synchronized (this.owner.lock) {
            if (this.owner.state == 2) {
                LogUtil.isLoggable(2);
                // The same runnable is added to pendingTasks so it can be run again later instead
                // of being dropped.
                this.owner.pendingTasks.add(this);
                return;
            }
            String containerId = (String) this.owner.getContainerIds().first;
            if (containerId == null) {
                LogUtil.isLoggable(5);
                return;
            }
            // The URI must pass the owner's validator for this container id, or the request is
            // dropped.
            if (!this.owner.previewValidator.isValidPreview(this.uri, containerId)) {
                String.valueOf(this.uri);
                LogUtil.isLoggable(5);
                return;
            }
            if (!this.owner.previewOpen) {
                String.valueOf(this.uri);
                LogUtil.isLoggable(2);
                return;
            }
            String.valueOf(this.uri);
            LogUtil.isLoggable(4);
            TagManagerConnection connection = this.owner.connection;
            boolean dispatched;
            if (connection.isConnected()) {
                try {
                    // A RemoteException counts as a failed dispatch, just like a missing
                    // connection.
                    connection.service.dispatch();
                    dispatched = true;
                } catch (RemoteException unused) {
                    LogUtil.isLoggable(5);
                    dispatched = false;
                }
            } else {
                dispatched = false;
            }
            if (!dispatched) {
                LogUtil.isLoggable(5);
                return;
            }
            this.owner.previewOpen = false;
            manager = this.owner;
            // State is changed while the lock is still held, so other threads see it before the
            // load begins.
            manager.state = 1;
        }
        // startLoad runs after the lock is released, so the load is not started while holding the
        // owner's lock.
        manager.startLoad();
    }
}
