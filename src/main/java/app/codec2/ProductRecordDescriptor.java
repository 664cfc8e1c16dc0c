/*
 * Exposes one encoder instance and, on class initialization, registers a four-level BarcodeEvent
 * expression with EncoderRegistry.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import registry.EncoderRegistry;

public final class ProductRecordDescriptor implements ObjectEncoder {
    public static final ProductRecordDescriptor INSTANCE = new ProductRecordDescriptor();

    static {
        // The innermost ProtobufTagAnnotation carries tag 1, and the outer o_2.b calls receive 2,
        // 3 and 4.
        EncoderRegistry.register(b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, o_2.b(
                b_2.g(BarcodeEvent.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An argument that is not a ValueKeyE throws ClassCastException.
        ValueKeyE valueKeyE = (ValueKeyE) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw new NullPointerException();
    }
}
