/*
 * Exposes a shared encoder instance. When the class initializes, it passes the registry a
 * BarcodeEvent expression nested five levels deep.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import registry.EncoderRegistry;

public final class MessageRecordDescriptor implements ObjectEncoder {
    public static final MessageRecordDescriptor INSTANCE = new MessageRecordDescriptor();

    static {
        // Starting from the innermost ProtobufTagAnnotation with tag 1, the four wrapping o_2.b
        // calls take 2, 3, 4 and 5.
        EncoderRegistry.register(b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts come first, so an argument that is not an EmptyMarkerC2 throws
        // ClassCastException.
        EmptyMarkerC2 emptyMarkerC2 = (EmptyMarkerC2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw new NullPointerException();
    }
}
