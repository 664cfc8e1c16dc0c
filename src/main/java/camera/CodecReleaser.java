/*
 * Releases a media codec when run, but only if a release was requested and a codec is present;
 * otherwise it does nothing.
 */
package camera;

import android.media.MediaCodec;

public final class CodecReleaser implements Runnable {
    public final boolean shouldRelease;
    public final MediaCodec codec;

    public CodecReleaser(boolean shouldRelease, MediaCodec codec) {
        this.shouldRelease = shouldRelease;
        this.codec = codec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.shouldRelease || this.codec == null) {
            return;
        }
        this.codec.release();
    }
}
