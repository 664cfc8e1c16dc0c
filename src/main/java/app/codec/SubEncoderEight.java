/*
 * Singleton ObjectEncoder for SubMessageEight values. Its static block makes nested calls built
 * from ProtoTag 1 and the number 2, each result feeding the next, and passes the outcome to
 * MapCopier.copy when the class loads.
 */
package app.codec;

import java.io.IOException;

public final class SubEncoderEight implements encoding.ObjectEncoder {
    /**
     * The class has no instance fields, so this one object serves every caller.
     */
    public static final SubEncoderEight INSTANCE = new SubEncoderEight();

    static {
        // Field property maps of the encoded message; the result is discarded.
        maps.MapCopier.copy(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // The value and output must be a SubMessageEight and an EncoderContext, or the casts throw
        // ClassCastException.
        SubMessageEight message = (SubMessageEight) value;
        encoding.EncoderContext context = (encoding.EncoderContext) output;
        throw null;
    }
}
