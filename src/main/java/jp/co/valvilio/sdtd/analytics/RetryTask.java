/*
 * Periodic job that retries a failed flush until an upload succeeds or three retries have run,
 * then cancels its own timer.
 */
package jp.co.valvilio.sdtd.analytics;

import java.util.Timer;
import java.util.TimerTask;

public final class RetryTask extends TimerTask {
    public final AnalyticsManager2 owner;
    public final Timer timer;
    public int retryCount;

    public RetryTask(AnalyticsManager2 owner, Timer timer) {
        super();
        this.retryCount = 0;
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public final void run() {
        AnalyticsManager2 manager = this.owner;
        // Setting running stops UploadErrorListener from starting a second timer while this one is
        // active.
        manager.running = true;
        // retryCount grows only while not ready: runs 1 to 3 flush again and the fourth run
        // cancels; once ready, the next run cancels without counting.
        if (!manager.ready && ++retryCount != 4) {
            manager = this.owner;
            manager.flushing = false;
            manager.flushEvents(FlushSettings.STANDARD);

        } else {
            timer.cancel();
            this.owner.running = false;
            this.owner.flushing = false;
        }
    }
}
