/*
 * Stateless singleton TypeEncoder that takes an IosClientInfo value and an EncodingSink.
 */
package app.codec2;

import app.encoders.EncodingSink;
import app.encoders.TypeEncoder;
import app.util.FieldDescriptors;

import java.io.IOException;

public final class ProtoEncoderFifteen implements TypeEncoder {
    /**
     * Shared instance. The class keeps no instance state, so one object can serve every caller.
     */
    public static final ProtoEncoderFifteen INSTANCE = new ProtoEncoderFifteen();

    static {
        // Runs once at class load with two tags: ProtobufTagAnnotation(1) innermost, then the
        // number 2 through one helper call.
        FieldDescriptors.build(android.support.v4.media.b_2.g(BarcodeEvent.class,
                com.salesforce.marketingcloud.analytics.o_2.b(android.support.v4.media.b_2.g(BarcodeEvent.class, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast first, so wrong types throw ClassCastException.
        IosClientInfo iosClientInfo = (IosClientInfo) obj;
        EncodingSink sink = (EncodingSink) obj2;
        throw null;
    }
}
