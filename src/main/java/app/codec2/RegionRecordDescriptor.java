/*
 * Exposes one shared encoder instance. When the class initializes, it hands
 * EncoderRegistry.register the deepest expression in this package, twelve levels of
 * BarcodeEvent.class nesting.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import registry.EncoderRegistry;

public final class RegionRecordDescriptor implements ObjectEncoder {
    /**
     * Static initializers run in source order, so this field is set before the registration block
     * runs.
     */
    public static final RegionRecordDescriptor INSTANCE = new RegionRecordDescriptor();

    static {
        // Unwinding from the inside: the ProtobufTagAnnotation gets tag 1, and the eleven o_2.b
        // calls around it receive 2 through 12 in order, so the outermost receives 12.
        EncoderRegistry.register(b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A first argument that is not a RegionRecord throws ClassCastException.
        RegionRecord regionRecord = (RegionRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw new NullPointerException();
    }
}
