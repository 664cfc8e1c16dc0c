/*
 * Starts creating a camera capture session from a completer-based callback. Under session.a it
 * calls t(), passes the outputs to b0.m0_2.a, stores them in j and records the completer in h. It
 * then asks the device to create the session from the prepared SessionConfiguration and returns a
 * tag containing the session's string form.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;

import app.camera.o2_2;

public final class SessionOpener implements h3.b_2.c_2 {
    public final o2_2 session;
    public final List outputs;
    public final u.s_2 configurator;
    public final v.h_2 sessionConfig;

    public SessionOpener(o2_2 session, List outputs, u.s_2 configurator, v.h_2 sessionConfig) {
        this.session = session;
        this.outputs = outputs;
        this.configurator = configurator;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public final String c(h3.b_2.a_2 completer) throws b0.h0_2.a_2, u.f_2 {
        o2_2 session = this.session;
        List list = this.outputs;
        u.s_2 captureConfigurator = this.configurator;
        v.h_2 sessionConfig = this.sessionConfig;
        synchronized (session.a) {
            // Java monitors are reentrant, so taking session.a again while already holding it does
            // not block.
            synchronized (session.a) {
                session.t();
                b0.m0_2.a(list);
                session.j = list;
            }
            // The condition given is that h is still null, and the completer is only stored after
            // this call returns.
            ef.z0_2.u("The openCaptureSessionCompleter can only set once!", session.h == null);
            session.h = completer;
            u.w_2 deviceImpl = captureConfigurator.a;
            deviceImpl.getClass();

            SessionConfiguration sessionConfiguration = sessionConfig.a.a;
            sessionConfiguration.getClass();

            try {
                deviceImpl.a.createCaptureSession(sessionConfiguration);
            } catch (CameraAccessException e10) {
                throw new u.f_2(e10);
            }

            return "openCaptureSession[session=" + session + "]";
        }
    }
}
