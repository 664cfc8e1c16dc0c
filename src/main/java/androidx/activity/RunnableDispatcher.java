/*
 * A Runnable whose kind code selects one action on its target. The actions are: run an executor's
 * pending report, release a held camera surface, execute a scheduled camera task, shut down an
 * executor, invoke a callback, send an analytics release event, run a debouncer, or notify player
 * listeners. The target's type must match the kind, or the cast throws ClassCastException.
 */
package androidx.activity;

import analytics.AnalyticsCollector;
import analytics.AnalyticsEvents;

import androidx.camera.core.ScheduledCameraTask;

import camera2.CaptureSession;
import camera2.ReleaseEventDispatcher;

import cameraimpl.CameraSurface;

import functions.StopCallback;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import player.PlayerBridge;

import playerlisteners.PlayerListener;

import runtime.Intrinsics;

import scheduling.Debouncer;
import scheduling.Debouncer$Tick;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ComponentActivity.ReportFullyDrawnExecutorImpl executor = (ComponentActivity.ReportFullyDrawnExecutorImpl) obj;
                Runnable runnable = executor.currentRunnable;
                // The pending runnable is cleared only after it runs, so a later dispatch with
                // nothing queued does nothing. If run throws, the field stays set.
                if (runnable != null) {
                    runnable.run();
                    executor.currentRunnable = null;
                    return;
                }
                return;
            case 1:
                CameraSurface surface = (CameraSurface) obj;
                // Removes the surface from the set of held surfaces shared through CaptureSession.
                CaptureSession.heldSurfaces.remove(surface);
                return;
            case 2:
                ((ScheduledCameraTask) obj).execute();
                return;
            case 3:
                ((ExecutorService) obj).shutdown();
                return;
            case 4:
                StopCallback callback = (StopCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke();
                return;
            case 5:
                AnalyticsCollector collector = (AnalyticsCollector) obj;
                AnalyticsEvents.EventTime eventTime = collector.currentEventTime();
                // Event 1028 is sent with the current event time before the listeners are
                // released, so they still receive it.
                collector.sendEvent(eventTime, 1028, new ReleaseEventDispatcher(eventTime));
                collector.listeners.release();
                return;
            case 6:
                Debouncer debouncer = ((Debouncer$Tick) obj).this$0;
                // The pending flag is cleared before the debouncer runs, so it already reads false
                // during run.
                debouncer.pending = false;
                debouncer.run();
                return;
            default:
                PlayerBridge bridge = (PlayerBridge) obj;
                Intrinsics.checkNotNullParameter(bridge, "this$0");
                // Passes the owner's current instance to each listener's onApiChange.
                Iterator it = bridge.owner.getListeners().iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onApiChange(bridge.owner.getInstance());
                }
                return;
        }
    }
}
