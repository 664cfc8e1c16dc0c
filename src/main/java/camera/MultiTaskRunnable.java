/*
 * Runs one of six branches picked by taskType, casting target and argument to the types each
 * branch needs. The branches hand a surface to a consumer, forward a surface request to a
 * preview's surface provider, report an exception to a dispatcher entry's listener, repost an
 * event through its source's handler, or, by default, pass a video id to every player listener.
 */
package camera;

import android.view.Surface;

import dn.Intrinsics;

import youtube.player.PlayerBridge;
import youtube.player.PlayerBridge.ListenerHub;

import fj.PlayerListener;

public final class MultiTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public final Object argument;

    public MultiTaskRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (type) {
            case 0:
                ((d4.ValueConsumer) obj).accept(new androidx.camera.core.b_2(4, (Surface) obj2));
                return;
            case 1:
                ((a0.PendingOperation) obj).getClass();
                throw null;
            case 2:
                ((l0.PreviewHost.SurfaceForwarder) obj).this$0.surfaceProvider.a((androidx.camera.core.q_2) obj2);
                return;
            case 3:
                r5.EventDispatcher.Entry entry = (r5.EventDispatcher.Entry) obj;
                int apiLevel = k5.Platform.apiLevel;
                entry.listener.onError((Exception) obj2);
                return;
            case 4:
                aj.EventSource eventSource = (aj.EventSource) obj;
                aj.Event event = (aj.Event) obj2;
                // A disabled source drops the event. An enabled one posts it to its handler's
                // thread, so it is delivered later rather than inline.
                if (eventSource.enabled) {
                    app.camera.ArgumentTask task = new app.camera.ArgumentTask(8, eventSource, event);
                    eventSource.handler.post(task);
                }
                return;
            default:
                PlayerBridge playerBridge = (PlayerBridge) obj;
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(playerBridge, "this$0");
                Intrinsics.checkNotNullParameter(str, "$videoId");
                ListenerHub listenerHub = playerBridge.listenerHub;
                // Every listener receives the same hub instance and video id, in the order the hub
                // returns them.
                for (PlayerListener listener : listenerHub.getListeners()) {
                    listener.onVideoId(listenerHub.getInstance(), str);
                }
                return;
        }
    }
}
