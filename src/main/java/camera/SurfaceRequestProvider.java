/*
 * Adapts a surface request into a pending surface of the given size. getSurface returns the
 * request's own surface future rather than creating one.
 */
package camera;

import android.util.Size;
import android.view.Surface;

import b0.PendingSurface;

import sf.ListenableFuture;

public final class SurfaceRequestProvider extends PendingSurface {
    public final androidx.camera.core.q_2 surfaceRequest;

    public SurfaceRequestProvider(androidx.camera.core.q_2 surfaceRequest, Size size) {
        super(34, size);
        this.surfaceRequest = surfaceRequest;
    }

    @Override
    public final ListenableFuture<Surface> getSurface() {
        return this.surfaceRequest.e;
    }
}
