/*
 * Singleton ObjectEncoder for ReportMessage values. When the class loads, its static block makes
 * nested calls built from ProtoTag 1, 2 and 3, each result feeding the next, and hands the outcome
 * to MapCopier.copy.
 */
package app.codec;

import java.io.IOException;

public final class ReportEncoder implements encoding.ObjectEncoder {
    public static final ReportEncoder INSTANCE = new ReportEncoder();

    static {
        // Field property maps of the encoded message; the result is discarded.
        maps.MapCopier.copy(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // The value must be a ReportMessage and the output an EncoderContext; any other type fails
        // these casts with ClassCastException.
        ReportMessage message = (ReportMessage) value;
        encoding.EncoderContext context = (encoding.EncoderContext) output;
        throw null;
    }
}
