/*
 * Acts as a completer resolver or as an analytics listener callback, reading its two untyped
 * fields differently in each role. describeTask publishes the completer through the shared atomic
 * reference and returns a label. invoke with kind 1 only touches the listener; any other kind
 * reports the stored video size.
 */
package camera;

import java.util.concurrent.atomic.AtomicReference;

import h3.Completers.Completer;
import h3.Completers.Resolver;

import k5.Callbacks.Consumer;

public final class SurfaceCallback implements Resolver, Consumer, ld.Dispatcher.Listener {

    public final int kind;
    public final Object primary;
    public final Object secondary;

    public SurfaceCallback(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final String describeTask(Completer completer) {
        AtomicReference atomicReference = (AtomicReference) primary;
        String str = (String) secondary;
        // Whoever holds the same reference can then resolve the completer. A name of "Preview"
        // yields the label "Preview-Surface".
        atomicReference.set(completer);
        return str + "-Surface";
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 1:
                ((q5.AnalyticsCallback) listener).getClass();
                return;
            default:
                h5.VideoDimensions videoSize = (h5.VideoDimensions) secondary;
                ((q5.AnalyticsCallback) listener).onVideoSizeChanged(videoSize);
                int width = videoSize.width;
                return;
        }
    }
}
