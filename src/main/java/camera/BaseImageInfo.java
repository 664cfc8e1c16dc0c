package camera;

import android.graphics.Matrix;

import b0.ImageTags;

/**
 * Base {@link ImageInfo} that writes its rotation into the exif builder.
 */
public abstract class BaseImageInfo implements ImageInfo {

    @Override
    public abstract ImageTags getTagBundle();

    @Override
    public abstract long getTimestamp();

    @Override
    public abstract int getRotationDegrees();

    @Override
    public final void populateExifMetadata(
            c0.ExifInfo.Builder builder) {
        // Only rotation is written. Tags, timestamp and the transform matrix are not copied to the
        // builder.
        builder.setRotationDegrees(getRotationDegrees());
    }

    public abstract Matrix getTransformMatrix();
}
