/*
 * Exposes one shared encoder instance and, when the class is initialized, registers with
 * ProtoRegistry an expression built from ProtobufTag annotations numbered 1 and 2.
 */
package app.codec2;

import encoding.ProtoEncoder;
import registry.ProtoRegistry;

import java.io.IOException;

public final class ErrorInfoEncoder implements ProtoEncoder {
    public static final ErrorInfoEncoder INSTANCE = new ErrorInfoEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        throw null;
    }

    public ErrorInfoEncoder() {
    }

    static {
        // The inner g call receives ProtobufTagAnnotation(1); the single b call takes 2 as its
        // second argument.
        ProtoRegistry.register(android.support.v4.media.b_2.g(ProtobufTag.class,
                com.salesforce.marketingcloud.analytics.o_2.b(android.support.v4.media.b_2.g(ProtobufTag.class, new ProtobufTagAnnotation(1)), 2)));
    }
}
