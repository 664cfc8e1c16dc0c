/*
 * Runnable whose work is chosen by kind. Kind 0 builds an o_2 from a camera control and passes its
 * future, with the completer, to e0.f_2.g. Kind 1 passes the capture session to u.d_2.b. Kind 2
 * never completes normally. Any other kind applies a playback update to a player: it counts down
 * pending operations, and only when none remain does it reconcile child timelines, decide whether
 * the position jumped, and call J0.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import java.util.Arrays;
import java.util.List;

import app.camera.o_2;
import app.camera.r_2;

public final class CaptureTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CaptureTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                r_2 cameraControl = (r_2) this.first;
                h3.b_2.a_2 completer = (h3.b_2.a_2) this.second;
                o_2 resolver = new o_2(cameraControl, cameraControl.s());

                e0.f_2.g(true, h3.b_2.a(resolver), completer, com.google.android.gms.internal.vision.t0_2.g());
                break;
            case 1:
                u.h_2.b_2 stateCallback = (u.h_2.b_2) this.first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.second;

                stateCallback.getClass();
                u.d_2.b(null, cameraCaptureSession);
                break;
            case 2:
                androidx.activity.h_2.e(this.first);
                // throw null raises NullPointerException, so kind 2 always ends in an exception if
                // the call above returns.
                throw null;
            default:
                p5.e0_2 player = (p5.e0_2) this.first;
                p5.j0_2.d_2 update = (p5.j0_2.d_2) this.second;

                // H counts updates still outstanding, and update.c of them are acknowledged here.
                // For example, H of 3 and c of 2 leave 1, so the flags are recorded but nothing is
                // applied yet.
                int pendingOperations = player.H - update.c;
                player.H = pendingOperations;
                boolean discontinuity = true;
                // I, J and K are only overwritten when the update carries them. This way, values
                // from earlier batched updates survive until the count reaches 0.
                if (update.d) {
                    player.I = update.e;
                    player.J = true;
                }
                if (update.f) {
                    player.K = update.g;
                }
                if (pendingOperations == 0) {
                    h5.m0_2 timeline = update.b.a;
                    // Going from a non-empty current timeline to an empty one resets k0 to -1 and
                    // l0 to 0.
                    if (!player.j0.a.q() && timeline.q()) {
                        player.k0 = -1;
                        player.l0 = 0L;
                    }
                    if (!timeline.q()) {
                        List childTimelines = Arrays.asList(((p5.f1_2) timeline).p);
                        // The child timelines must match player.o one to one, because each entry's
                        // b is replaced by index.
                        k5.a_2.d(childTimelines.size() == player.o.size());
                        for (int index = 0; index < childTimelines.size(); index++) {
                            ((p5.e0_2.d_2) player.o.get(index)).b = (h5.m0_2) childTimelines.get(index);
                        }
                    }
                    boolean pendingDiscontinuity = player.J;
                    long positionUs = -9223372036854775807L;
                    if (pendingDiscontinuity) {
                        // A pending discontinuity is dropped when the new b equals the current one
                        // and d equals the current r, meaning the position did not change.
                        if (update.b.b.equals(player.j0.b) && update.b.d == player.j0.r) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            // For an empty timeline, or when b.a() holds, d is used unchanged.
                            // Otherwise the offset n.h filled in by timeline.h is added; for
                            // example, d of 500 and h of 200 give 700.
                            if (timeline.q() || update.b.b.a()) {
                                positionUs = update.b.d;
                            } else {
                                p5.d1_2 playbackInfo = update.b;
                                timeline.h(playbackInfo.b.a, player.n);
                                positionUs = playbackInfo.d + player.n.h;
                            }
                        }
                    } else {
                        discontinuity = false;
                    }
                    // J is cleared before J0 so the next batch starts without a pending
                    // discontinuity. positionUs keeps its initial sentinel whenever no
                    // discontinuity was found.
                    player.J = false;
                    player.J0(update.b, 1, player.K, false, discontinuity, player.I, positionUs, -1, false);
                }
                break;
        }
    }
}
