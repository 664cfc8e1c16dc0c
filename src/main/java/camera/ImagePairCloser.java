package camera;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.d_2;
import androidx.camera.core.j_2;

/** Closes the second image of a pair when the listener fires and the first image is present. */
public final class ImagePairCloser implements d_2.a_2 {
    public final j_2 firstImage;
    public final j_2 secondImage;

    public ImagePairCloser(j_2 imageToProcess, j_2 imageToCapture) {
        this.firstImage = imageToProcess;
        this.secondImage = imageToCapture;
    }

    /**
     * The incoming outputImage is never touched. Closing depends only on the two images stored at
     * construction.
     */
    @Override
    public final void a(j_2 outputImage) {
        int flags = ImageProcessingUtil.a;
        final j_2 first = this.firstImage;
        if (first != null) {
            j_2 second = this.secondImage;
            if (second != null) {
                second.close();
            }
        }
    }
}
