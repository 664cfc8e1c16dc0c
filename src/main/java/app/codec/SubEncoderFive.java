/*
 * Singleton ObjectEncoder for SubMessageFive values. When the class loads, its static block passes
 * a value built from ProtoTag 1 to MapCopier.copy.
 */
package app.codec;

import java.io.IOException;

public final class SubEncoderFive implements encoding.ObjectEncoder {
    public static final SubEncoderFive INSTANCE = new SubEncoderFive();

    static {
        // Field property map of the encoded message; the result is discarded.
        maps.MapCopier.copy(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // The casts require a SubMessageFive and an EncoderContext.
        SubMessageFive message = (SubMessageFive) value;
        encoding.EncoderContext context = (encoding.EncoderContext) output;
        throw null;
    }
}
