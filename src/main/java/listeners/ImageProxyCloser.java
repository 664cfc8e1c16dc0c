/*
 * Task completion listener that closes the camera frame it was built with. onComplete fires on
 * both success and failure, so the ImageProxy is released either way.
 */
package listeners;

import androidx.camera.core.ImageProxy;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;

public final class ImageProxyCloser implements com.google.android.gms.tasks.OnCompleteListener {
    public final ImageProxy imageProxy;

    public ImageProxyCloser(ImageProxy imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override
    public final void onComplete(Task it) {
        ImageProxy imageProxy = this.imageProxy;
        // A null frame or task throws NullPointerException here, before close runs.
        Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
        Intrinsics.checkNotNullParameter(it, "it");
        imageProxy.close();
    }
}
