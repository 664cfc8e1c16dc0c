/*
 * Turns a completed capture into resubmitted capture configs, copying each listed config into a
 * builder. For template type 5 it may dequeue the newest buffered image, queue it to an
 * ImageWriter and attach that image's capture result. Otherwise it may set another template, and
 * under two quirk flags it adds an AE mode option. All built configs go to the owner's c.r in one
 * call, and the per-config futures are combined into the returned future.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import sf.ListenableFuture;

public final class ZslRequestMapper implements e0.a_2 {

    public final l0_2.c_2 owner;
    public final List captureConfigs;
    public final int requestType;

    public ZslRequestMapper(l0_2.c_2 cVar, List list, int i) {
    this.owner = cVar;
    this.captureConfigs = list;
    this.requestType = i;
  }

    @Override
    public final ListenableFuture apply(Object obj) {

        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        l0_2.c_2 pipeline = this.owner;
        pipeline.getClass();
        ArrayList futures = new ArrayList<>();
        ArrayList<b0.d0_2> configs = new ArrayList<>();
        Iterator iterator = this.captureConfigs.iterator();
        r_2 cameraControl;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // This is read before the hasNext check so cameraControl is set even for an empty
            // list. In that case r receives an empty list and the combined future has no inputs.
            cameraControl = pipeline.c;
            if (!hasNext) {
                break;
            }
            b0.d0_2 config = (b0.d0_2) iterator.next();
            b0.d0_2.a_2 builder = new b0.d0_2.a_2(config);
            int templateType = config.c;
            b0.q_2 cameraCaptureResult = null;
            if (templateType == 5) {
                e3_2 zslControl = cameraControl.l;
                if (!zslControl.e && !zslControl.d) {
                    // take the most recent buffered frame and feed it back for reprocessing
                    androidx.camera.core.j_2 imageProxy;
                    try {
                        j0.c_2 ringBuffer = zslControl.c;
                        Object dequeued;
                        // removeLast under the buffer's lock b takes the newest entry. An empty
                        // buffer throws NoSuchElementException, which is logged and treated as
                        // having no image.
                        synchronized (ringBuffer.b) {
                            dequeued = ringBuffer.a.removeLast();
                        }
                        imageProxy = (androidx.camera.core.j_2) dequeued;
                    } catch (NoSuchElementException e) {
                        z.t0_2.a(6, "ZslControlImpl");
                        imageProxy = null;
                    }
                    boolean enqueued = false;
                    if (imageProxy != null) {
                        e3_2 writerControl = cameraControl.l;
                        writerControl.getClass();
                        Image image = imageProxy.R0();
                        ImageWriter imageWriter = writerControl.j;
                        // With no writer or no underlying Image, nothing is queued. An
                        // IllegalStateException from queueInputImage is logged and also leaves
                        // enqueued false.
                        if (imageWriter != null && image != null) {
                            try {
                                imageWriter.queueInputImage(image);
                                enqueued = true;
                            } catch (IllegalStateException e) {
                                e.getMessage();
                                z.t0_2.a(6, "ZslControlImpl");
                            }
                        }
                    }
                    if (enqueued) {
                        z.n0_2 imageInfo = imageProxy.B0();
                        // Only image info of type f0.c_2 yields a result from field a. Any other
                        // info leaves cameraCaptureResult null even after a successful enqueue, so
                        // the template path below runs.
                        if (imageInfo instanceof f0.c_2) {
                            cameraCaptureResult = ((f0.c_2) imageInfo).a;
                        }
                    }
                }
            }
            if (cameraCaptureResult != null) {
                builder.g = cameraCaptureResult;
            } else {
                int template;
                // A traced example: owner a equal to 3 with e false gives 4 for any type.
                // Otherwise type 5 or -1 gives 2, and any other type gives -1, which leaves the
                // copied template unchanged.
                if (pipeline.a == 3 && !pipeline.e) {
                    template = 4;
                } else if (templateType != -1 && templateType != 5) {
                    template = -1;
                } else {
                    template = 2;
                }
                if (template != -1) {
                    builder.c = template;
                }
            }
            x.i_2 quirks = pipeline.d;
            // When quirk flags b and a are both set and requestType is 0, CONTROL_AE_MODE is set
            // to 3 as an extra option on the builder.
            if (quirks.b && this.requestType == 0 && quirks.a) {
                b0.b1_2 options = b0.b1_2.E();
                CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
                Integer aeMode = 3;
                options.H(s.a_2.D(key), aeMode);
                builder.c(new s.a_2(b0.f1_2.D(options)));
            }
            futures.add(h3.b_2.a(new m0_2(0, pipeline, builder)));
            configs.add(builder.d());
        }
        cameraControl.r(configs);
        return e0.f_2.b(futures);
    }
}
