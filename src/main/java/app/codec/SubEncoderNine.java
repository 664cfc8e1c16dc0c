/*
 * Singleton ObjectEncoder for SubMessageNine values. When the class loads, its static block makes
 * nested calls that start from ProtoTag 1 and add the numbers 2 to 5 in turn, each result feeding
 * the next outer call, and passes the outcome to MapCopier.copy.
 */
package app.codec;

import java.io.IOException;

public final class SubEncoderNine implements encoding.ObjectEncoder {
    /**
     * The class holds no instance state, so every caller can share this object.
     */
    public static final SubEncoderNine INSTANCE = new SubEncoderNine();

    static {
        // Field property maps of the encoded message; the result is discarded.
        maps.MapCopier.copy(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // The value must be a SubMessageNine and the output an EncoderContext; any other type
        // fails these casts with ClassCastException.
        SubMessageNine message = (SubMessageNine) value;
        encoding.EncoderContext context = (encoding.EncoderContext) output;
        throw null;
    }
}
