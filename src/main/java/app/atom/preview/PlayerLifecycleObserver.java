/*
 * Pauses and resumes a PlayerView's video surface in step with a Lifecycle. It acts only when that
 * surface is a GLSurfaceView; every other event and every other surface type is left alone.
 */
package app.atom.preview;

import android.opengl.GLSurfaceView;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.ui.PlayerView;

public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final PlayerView $playerView;

    public PlayerLifecycleObserver(PlayerView playerView) {
        this.$playerView = playerView;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        PlayerView playerView = this.$playerView;
        // Fetched anew on each event, so a surface replaced after construction is still seen. A
        // null surface fails both instanceof checks, so nothing happens.
        View view = playerView.getVideoSurfaceView();
        // Ordinals follow Lifecycle.Event's declared order: ON_CREATE 0, ON_START 1, ON_RESUME 2,
        // ON_PAUSE 3. ON_STOP, ON_DESTROY and ON_ANY match no case.
        switch (event.ordinal()) {
            // ON_RESUME
            case 2:
                if (view instanceof GLSurfaceView) {
                    ((GLSurfaceView) view).onResume();
                }
                break;
            // ON_PAUSE
            case 3:
                if (view instanceof GLSurfaceView) {
                    ((GLSurfaceView) view).onPause();
                }
                break;
        }
    }
}
