/*
 * Pairs a CodecSource with a DetectorResult that starts empty and that DetectorRunnable replaces
 * before dispatch.
 */
package app.codec2;

import codec.CodecSource;

public final class DetectorResultHolder implements ResultHolder {
    public DetectorResult result;
    public final CodecSource source;

    public DetectorResultHolder(CodecSource source) {
        this.result = new DetectorResult();
        this.source = source;
        ApiInit.init();
    }
}
