/*
 * Stateless singleton TypeEncoder that takes a LogRequest value and an EncodingSink.
 */
package app.codec2;

import app.encoders.EncodingSink;
import app.encoders.TypeEncoder;
import app.util.FieldDescriptors;

import java.io.IOException;

public final class ProtoEncoderNine implements TypeEncoder {
    /**
     * Shared instance. The class keeps no instance state, so one object can serve every caller.
     */
    public static final ProtoEncoderNine INSTANCE = new ProtoEncoderNine();

    static {
        // Runs once when the class loads. BarcodeEvent.class with ProtobufTagAnnotation(1) sits
        // innermost, and the numbers 2, 3 and 4 are passed in turn through the nested helper
        // calls, four tags in all, before FieldDescriptors.build.
        FieldDescriptors.build(android.support.v4.media.b_2.g(BarcodeEvent.class,
                com.salesforce.marketingcloud.analytics.o_2.b(android.support.v4.media.b_2.g(BarcodeEvent.class,
                com.salesforce.marketingcloud.analytics.o_2.b(android.support.v4.media.b_2.g(BarcodeEvent.class,
                com.salesforce.marketingcloud.analytics.o_2.b(android.support.v4.media.b_2.g(BarcodeEvent.class, new ProtobufTagAnnotation(1)), 2)), 3)),
                4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast first, so a value that is not a LogRequest or a sink that is not
        // an EncodingSink throws ClassCastException.
        LogRequest logRequest = (LogRequest) obj;
        EncodingSink sink = (EncodingSink) obj2;
        throw null;
    }
}
