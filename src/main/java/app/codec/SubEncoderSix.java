/*
 * Singleton ObjectEncoder for SubMessageSix values. When the class loads, its static block makes
 * ten nested calls, starting from ProtoTag 1 and adding the numbers 2 to 10 in turn, each result
 * feeding the next outer call. The outcome goes to MapCopier.copy. Of the encoders here, this one
 * has the most numbered entries, ten in all.
 */
package app.codec;

import java.io.IOException;

public final class SubEncoderSix implements encoding.ObjectEncoder {
    /**
     * The class holds no instance fields, so this single shared object serves every encode call.
     */
    public static final SubEncoderSix INSTANCE = new SubEncoderSix();

    static {
        // Field property maps of the encoded message; the result is discarded.
        maps.MapCopier.copy(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 3)), 4)), 5)),
                6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // The value must be a SubMessageSix and the output an EncoderContext; any other type fails
        // these casts with ClassCastException.
        SubMessageSix message = (SubMessageSix) value;
        encoding.EncoderContext context = (encoding.EncoderContext) output;
        throw null;
    }
}
