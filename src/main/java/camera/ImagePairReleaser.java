/*
 * On the listener callback, closes the second image, but only when both stored images are
 * non-null.
 */
package camera;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.d_2;
import androidx.camera.core.j_2;

public final class ImagePairReleaser implements d_2.a_2 {
    public final j_2 firstImage;
    public final j_2 secondImage;

    public ImagePairReleaser(j_2 imageToProcess, j_2 imageToCapture) {
        this.firstImage = imageToProcess;
        this.secondImage = imageToCapture;
    }

    @Override
    public final void a(j_2 outputImage) {
        int flags = ImageProcessingUtil.a;
        final j_2 first = this.firstImage;
        // The first image only gates the close; it is left open here.
        if (first != null) {
            j_2 second = this.secondImage;
            if (second != null) {
                second.close();
            }
        }
    }
}
