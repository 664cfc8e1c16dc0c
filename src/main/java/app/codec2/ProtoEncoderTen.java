/*
 * Stateless singleton TypeEncoder that takes a LogResponse value and an EncodingSink.
 */
package app.codec2;

import app.encoders.EncodingSink;
import app.encoders.TypeEncoder;
import app.util.FieldDescriptors;

import java.io.IOException;

public final class ProtoEncoderTen implements TypeEncoder {
    /**
     * Shared instance. The class keeps no instance state, so one object serves every caller.
     */
    public static final ProtoEncoderTen INSTANCE = new ProtoEncoderTen();

    static {
        // Runs once at class load with a single tag, ProtobufTagAnnotation(1).
        FieldDescriptors.build(android.support.v4.media.b_2.g(BarcodeEvent.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast first, so wrong types throw ClassCastException.
        LogResponse logResponse = (LogResponse) obj;
        EncodingSink sink = (EncodingSink) obj2;
        throw null;
    }
}
