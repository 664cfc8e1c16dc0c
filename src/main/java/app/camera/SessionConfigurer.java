/*
 * Turns a list of resolved Surfaces into a future for opening a capture session. Under session.a
 * it checks the state l, and only ordinal 2 proceeds. In that case it binds each key in k to the
 * Surface at the same index, moves to OPENING, and builds a v.h_2 with deduplicated outputs, an
 * optional input configuration and optional session parameters, then hands it to the opener.
 * Ordinals 0, 1 and 4 return a future failed with IllegalStateException, and any other ordinal
 * returns one failed with CancellationException.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import sf.ListenableFuture;

import app.camera.o2_2;
import app.camera.p1_2;
import app.camera.p2_2;
import app.camera.t2_2;
import app.camera.u2_2;
import app.camera.x0_2;

public final class SessionConfigurer implements e0.a_2 {
    public final p1_2 captureSession;
    public final b0.l1_2 config;
    public final CameraDevice cameraDevice;

    public SessionConfigurer(p1_2 captureSession, b0.l1_2 config, CameraDevice device) {
        this.captureSession = captureSession;
        this.config = config;
        this.cameraDevice = device;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        List list = (List) obj;
        p1_2 session = this.captureSession;
        b0.l1_2 sessionConfig = this.config;
        CameraDevice device = this.cameraDevice;

        // The state check and the change to OPENING happen under the same lock, so two callers
        // cannot both pass the check.
        synchronized (session.a) {
            int ordinal = session.l.ordinal();
            // For example, ordinal 3 returns the CancellationException future at once. Ordinals 0,
            // 1 and 4 fall through to the IllegalStateException future at the end.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 4) {
                        String message = "openCaptureSession() not execute in state: " + session.l;
                        CancellationException cancellationException = new CancellationException(message);
                        return new e0.i_2.a_2<>(cancellationException);
                    }
                } else {
                    session.j.clear();
                    // Index i of list is paired with index i of session.k, so k must hold at least
                    // as many entries as list or get throws IndexOutOfBoundsException. The map is
                    // cleared first so that no stale binding from an earlier attempt remains.
                    for (int index = 0; index < list.size(); index++) {
                        session.j.put((b0.h0_2) session.k.get(index), (Surface) list.get(index));
                    }
                    // The state is set before any later step that can fail. A
                    // CameraAccessException below returns a failed future with the state left at
                    // OPENING.
                    session.l = p1_2.c_2.OPENING;
                    z.t0_2.a(3, "CaptureSession");
                    // The state callbacks are the session's own d plus a u2_2.a_2 wrapping
                    // sessionConfig.c, merged into one u2_2.
                    List callbacks = Arrays.asList(
                            session.d,
                            new u2_2.a_2(sessionConfig.c)
                    );
                    u2_2 stateCallbacks = new u2_2(callbacks);
                    b0.g0_2 options = sessionConfig.f.b;
                    y.f_2 implConfig = new s.a_2(options);
                    s.b_2[] noCallbacks = new s.b_2[0];
                    s.c_2 defaultCallbacks = new s.c_2(noCallbacks);
                    // The event callback set is read from the options under s.a_2.E, defaults to
                    // an empty set, and is stored in session.i.
                    s.c_2 eventCallbacks = options.f(s.a_2.E, defaultCallbacks);
                    session.i = eventCallbacks;
                    eventCallbacks.getClass();
                    HashSet hashSet = eventCallbacks.a;
                    List unmodifiableList = Collections.unmodifiableList(new ArrayList(hashSet));
                    ArrayList<s.b_2> elements = new ArrayList<>();
                    Iterator it = unmodifiableList.iterator();
                    while (it.hasNext()) {
                        elements.add((s.b_2) it.next());
                    }
                    ArrayList<b0.d0_2> configs = new ArrayList<>();
                    Iterator<s.b_2> iterator = elements.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().getClass();
                    }
                    Iterator it2 = configs.iterator();
                    b0.d0_2 repeatingConfig = sessionConfig.f;
                    b0.d0_2.a_2 configBuilder = new b0.d0_2.a_2(repeatingConfig);
                    while (it2.hasNext()) {
                        b0.d0_2 extraConfig = (b0.d0_2) it2.next();
                        configBuilder.c(extraConfig.b);
                    }
                    ArrayList<v.b_2> arrayList = new ArrayList<>();
                    b0.d_2 physicalCameraIdOption = s.a_2.G;
                    b0.g0_2 implOptions = implConfig.y;
                    // The physical camera id is optional; when the key is absent, null is passed
                    // to p1_2.j for each output.
                    String physicalCameraId = (String) implOptions.f(physicalCameraIdOption, null);

                    Iterator<b0.l1_2.e_2> it3 = sessionConfig.a.iterator();
                    while (it3.hasNext()) {
                        b0.l1_2.e_2 outputConfig = it3.next();
                        v.b_2 outputConfiguration = p1_2.j(outputConfig, session.j, physicalCameraId);
                        b0.g0_2 orig = sessionConfig.f.b;
                        b0.d_2 optA = s.a_2.A;
                        // When the repeating config holds option s.a_2.A, its long value is
                        // applied to each output configuration built in this loop.
                        if (orig.a(optA)) {
                            long longValue = ((Long) sessionConfig.f.b.b(optA)).longValue();
                            outputConfiguration.a.a(longValue);
                        }
                        arrayList.add(outputConfiguration);
                    }
                    ArrayList<v.b_2> arrayList2 = new ArrayList<>();
                    ArrayList<Surface> surfaceList = new ArrayList<>();
                    Iterator it4 = arrayList.iterator();
                    // Outputs are deduplicated by Surface and the first entry for each Surface is
                    // kept. For example, outputs on surfaces S1, S2, S1 keep only the first two.
                    while (it4.hasNext()) {
                        v.b_2 outputEntry = (v.b_2) it4.next();
                        Surface output = outputEntry.a.getSurface();
                        if (!surfaceList.contains(output)) {
                            surfaceList.add(output);
                            arrayList2.add(outputEntry);
                        }
                    }
                    o2_2 synchronizedSession = (o2_2) session.e.a;
                    // The merged callbacks are stored on the synchronized session before p2_2
                    // wraps it. The configuration is built with that session's executor c.
                    synchronizedSession.e = stateCallbacks;
                    p2_2 sessionStateCallback = new p2_2(synchronizedSession);
                    Executor executor = synchronizedSession.c;
                    v.h_2 sessionConfiguration = new v.h_2(arrayList2, executor, sessionStateCallback);
                    int captureType = sessionConfig.f.c;
                    // An input configuration is attached only when the capture type c is 5 and
                    // sessionConfig.g is non-null; otherwise the session gets outputs only.
                    if (captureType == 5) {
                        InputConfiguration inputConfiguration = sessionConfig.g;
                        if (inputConfiguration != null) {
                            v.a_2 inputConfig = v.a_2.a(inputConfiguration);
                            v.h_2.a_2 configurationImpl = sessionConfiguration.a;
                            configurationImpl.getClass();

                            InputConfiguration configuration = inputConfig.a.a();
                            configurationImpl.a.setInputConfiguration(configuration);
                        }
                    }
                    CaptureRequest sessionParameters = null;

                    try {
                        // Session parameters come from a request built with the merged config's
                        // template type and options. With a null device, no parameters are set.
                        b0.d0_2 captureConfig = configBuilder.d();
                        if (device != null) {
                            int templateType = captureConfig.c;
                            CaptureRequest.Builder requestBuilder = device.createCaptureRequest(templateType);
                            x0_2.a(requestBuilder, captureConfig.b);
                            sessionParameters = requestBuilder.build();
                        }
                        if (sessionParameters != null) {
                            sessionConfiguration.a.a.setSessionParameters(sessionParameters);
                        }
                    } catch (CameraAccessException e) {
                        // A camera access failure is returned as a failed future instead of being
                        // thrown.
                        return new e0.i_2.a_2<>(e);
                    }

                    t2_2 opener = session.e;
                    List<b0.h0_2> keys = session.k;
                    // The same key list used to build the Surface map is passed with the device
                    // and configuration, and the opener's future is returned as is.
                    return opener.a.g(device, sessionConfiguration, keys);

                }
            }
            // Reached for ordinals 0, 1 and 4.
            String message = "openCaptureSession() should not be possible in state: " + session.l;
            IllegalStateException ise = new IllegalStateException(message);
            return new e0.i_2.a_2<>(ise);
        }
    }
}
