/*
 * Exposes one shared encoder instance and, when the class is initialized, registers with
 * ProtoRegistry a single g call over ProtobufTag annotation number 1.
 */
package app.codec2;

import encoding.ProtoEncoder;
import registry.ProtoRegistry;

import java.io.IOException;

public final class ResultInfoEncoder implements ProtoEncoder {
    /**
     * Built before the registration below, because static initializers run in textual order.
     */
    public static final ResultInfoEncoder INSTANCE = new ResultInfoEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        throw null;
    }

    public ResultInfoEncoder() {
    }

    static {
        ProtoRegistry.register(android.support.v4.media.b_2.g(ProtobufTag.class, new ProtobufTagAnnotation(1)));
    }
}
