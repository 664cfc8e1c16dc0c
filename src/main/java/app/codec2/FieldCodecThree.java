/*
 * Singleton ValueEncoder for TargetMessageB values. Class loading runs a static block that gives
 * Descriptors.build a call chain seeded with FieldTag(1).
 */
package app.codec2;

import java.io.IOException;

public final class FieldCodecThree implements encoding.ValueEncoder {
    public static final FieldCodecThree INSTANCE = new FieldCodecThree();

    static {
        Class<FieldAnnotation> first = FieldAnnotation.class;
        // Two g calls with FieldAnnotation.class wrap the seed, with one b call taking 2 between
        // them.
        descriptors.Descriptors.build(android.support.v4.media.b_2.g(FieldAnnotation.class, com.salesforce.marketingcloud.analytics.o_2.b(android.support.v4.media.b_2.g(first, new FieldTag(1)), 2)));
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object output) throws IOException {
        TargetMessageB targetMessageB = (TargetMessageB) value;
        encoding.EncoderContext encoderContext = (encoding.EncoderContext) output;
        throw null;
    }
}
