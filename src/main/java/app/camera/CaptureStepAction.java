/*
 * Carries two untyped values whose meaning depends on kind. In the completer callback c, kind 0
 * registers an s0_2 wrapping the completer on the config builder and returns a fixed tag. Other
 * kinds store the completer in an AtomicReference and return the given tag with "-status"
 * appended. invoke only calls getClass on its argument, and does the same for every kind.
 */
package app.camera;

import java.util.concurrent.atomic.AtomicReference;

import app.camera.l0_2;
import app.camera.s0_2;

public final class CaptureStepAction implements h3.b_2.c_2, k5.o_2.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CaptureStepAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 2:
                ((q5.b_2) obj).getClass();
                return;
            default:
                ((q5.b_2) obj).getClass();
                return;
        }
    }


    @Override
    public final String c(h3.b_2.a_2 completer) {
        switch (this.kind) {
            case 0:
                l0_2.c_2 pipelineTask = (l0_2.c_2) this.first;
                b0.d0_2.a_2 configBuilder = (b0.d0_2.a_2) this.second;

                pipelineTask.getClass();
                configBuilder.b(new s0_2(completer));
                return "submitStillCapture";
            default:
                AtomicReference reference = (AtomicReference) this.first;
                String tag = (String) this.second;
                // The completer is left in the reference so code holding that reference can read
                // it later.
                reference.set(completer);
                // For example, a tag of "camera" returns "camera-status".
                return tag + "-status";
        }
    }
}
