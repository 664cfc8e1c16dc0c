/*
 * Reacts to a capture session error for the one camera id and size fixed at construction. It hands
 * the size back to the camera object and calls its follow-up step, but only when the camera's
 * check on that id passes.
 */
package camera;

import android.util.Size;

import b0.CaptureSessionConfig;

public final class CameraErrorListener implements CaptureSessionConfig.ErrorListener {

    public final androidx.camera.core.s_2 camera;
    public final String cameraId;
    public final Size size;

    public CameraErrorListener(androidx.camera.core.s_2 camera, String id,
            Size size) {
        this.camera = camera;
        this.cameraId = id;
        this.size = size;
    }

    @Override
    public final void onError() {
        androidx.camera.core.s_2 cameraImpl = this.camera;
        String str = this.cameraId;
        if (cameraImpl.i(str)) {
            Size size = this.size;
            cameraImpl.z(size, str);
            cameraImpl.k();
        }
    }
}
