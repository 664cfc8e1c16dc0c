/*
 * Turns a capture result into a future. When l0_2.b accepts the result for the stored frame
 * number, the callback's f is set to l0_2.c_2.j first; in every case the result is then passed to
 * callback.h and that future is returned.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import app.camera.l0_2;

public final class CaptureResultHandler implements e0.a_2 {
    public final l0_2.c_2 callback;
    public final int frameNumber;

    public CaptureResultHandler(l0_2.c_2 callback, int frameNumber) {
        this.callback = callback;
        this.frameNumber = frameNumber;
    }

    @Override
    public final sf.ListenableFuture apply(Object obj) {
        TotalCaptureResult result = (TotalCaptureResult) obj;
        l0_2.c_2 callback = this.callback;
        callback.getClass();
        if (l0_2.b(this.frameNumber, result)) {
            callback.f = l0_2.c_2.j;
        }

        return callback.h.a(result);
    }
}
