/*
 * When a capture completes, this takes field f of the owner's g value and passes x.m_2.a of it, as
 * a one-element list, to the owner's f method. It does all of this while holding the lock on the
 * owner's a field.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Collections;

public final class CaptureSessionCallback extends CameraCaptureSession.CaptureCallback {

    public final p1_2 owner;

    public CaptureSessionCallback(p1_2 p1Var) {
    this.owner = p1Var;
  }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {

        synchronized (this.owner.a) {
            b0.l1_2 sessionConfig = this.owner.g;
            // A null g means there is nothing to resubmit, so the callback returns without acting.
            if (sessionConfig == null) {
                return;
            }
            b0.d0_2 repeatingConfig = sessionConfig.f;
            z.t0_2.a(3, "CaptureSession");
            p1_2 session = this.owner;
            session.p.getClass();
            session.f(Collections.singletonList(x.m_2.a(repeatingConfig)));
            return;
        }
    }
}
