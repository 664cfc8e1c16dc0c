/*
 * Exposes one shared encoder instance. On class initialization it passes EncoderRegistry.register
 * a BarcodeEvent expression nested seven levels deep.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import registry.EncoderRegistry;

public final class DeviceRecordDescriptor implements ObjectEncoder {
    public static final DeviceRecordDescriptor INSTANCE = new DeviceRecordDescriptor();

    static {
        // Counting outward, tag 1 sits in the innermost ProtobufTagAnnotation, and the six o_2.b
        // calls receive 2, 3, 4, 5, 6 and 7 in that order.
        EncoderRegistry.register(b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting first means an argument that is not an EmptyMarkerA2 throws ClassCastException.
        EmptyMarkerA2 emptyMarkerA2 = (EmptyMarkerA2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw new NullPointerException();
    }
}
