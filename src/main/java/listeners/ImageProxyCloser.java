package listeners;

import androidx.camera.core.ImageProxy;

import dn.k_2;

import xd.Task;

public final class ImageProxyCloser implements xd.d_2 {
    public final ImageProxy imageProxy;

    public ImageProxyCloser(ImageProxy imageProxy) {
        this.imageProxy = imageProxy;
    }

    /**
     * Closes the image whenever the task completes, whether it succeeded or failed.
     */
    @Override
    public final void onComplete(Task it) {
        ImageProxy imageProxy = this.imageProxy;
        k_2.f(imageProxy, "$imageProxy");
        k_2.f(it, "it");
        imageProxy.close();
    }
}
