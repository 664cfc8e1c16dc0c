/*
 * Image metadata: tags, timestamp, rotation, and a hook that writes into an exif builder.
 */
package camera;

import b0.ImageTags;

public interface ImageInfo {

    ImageTags getTagBundle();

    long getTimestamp();

    int getRotationDegrees();

    void populateExifMetadata(c0.ExifInfo.Builder builder);
}
