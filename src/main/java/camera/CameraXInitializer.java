/*
 * Serves as a callback for three interfaces, reading its two untyped fields differently in each
 * role. describeTask treats them as a camera core and an Android context, and queues an
 * initialization task on the core's executor. attachCallback treats them as an event collector and
 * a playback controller, and forwards flagged events to an analytics callback.
 */
package camera;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executor;

import h3.Completers.Completer;
import h3.Completers.Resolver;

import k5.Callbacks.CompletionListener;
import k5.Callbacks.Consumer;

public final class CameraXInitializer implements Resolver, Consumer, CompletionListener {
    public final Object owner;
    public final Object context;

    public CameraXInitializer(Object owner, Object context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final String describeTask(Completer completer) {
        CameraCore owner = (CameraCore) this.owner;
        Context context = (Context) this.context;
        Executor executor = owner.executor;
        // The timestamp is taken on the calling thread, before the task is queued.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        executor.execute(new CameraInitTask(owner, context, executor, completer, elapsedRealtime));
        // The completer is passed to the init task rather than resolved here; the returned string
        // only labels the task.
        return "CameraX initInternal";
    }

    @Override
    public final void attachCallback(Object callback, h5.EventFlags flags) {
        q5.EventCollector collector = (q5.EventCollector) this.owner;
        h5.PlaybackController controller = (h5.PlaybackController) this.context;
        ((q5.AnalyticsCallback) callback).onEvents(controller, new q5.AnalyticsCallback.Events(flags, collector.eventTimes));
    }

    @Override
    public final void invoke(Object listener) {
        ((q5.AnalyticsCallback) listener).getClass();
    }
}
