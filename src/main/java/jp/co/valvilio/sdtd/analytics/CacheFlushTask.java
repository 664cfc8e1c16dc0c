/*
 * Timer job that starts one upload of cached events. It loads up to sixteen stored rows into the
 * manager and joins them with List.toString into one payload such as '[a, b]'. It then queues a
 * request whose listeners carry the row count.
 */
package jp.co.valvilio.sdtd.analytics;

import java.util.TimerTask;

public final class CacheFlushTask extends TimerTask {
    public final AnalyticsManager2 uploader;

    public CacheFlushTask(AnalyticsManager2 uploader) {
        super();
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        AnalyticsManager2 manager = this.uploader;
        manager.pendingEvents = manager.storage.getStoredParameters();
        // With nothing to send, flushing is cleared here; otherwise it stays set until a listener
        // or a retry resets it.
        if((manager.pendingEvents == null) || (manager.pendingEvents.size() <= 0)) {
            manager.flushing = false;
            return;
        }

        int count = manager.pendingEvents.size();
        String payload = manager.pendingEvents.toString();

        UploadResponseListener responseListener = new UploadResponseListener(manager, count);
        UploadErrorListener errorListener = new UploadErrorListener(manager);
        EventUploadRequest request = new EventUploadRequest(payload, responseListener, errorListener);
        manager.dispatcher.add(request);
    }
}
