/*
 * Singleton ValueEncoder for TargetMessageA values. Class loading runs a static block that passes
 * Descriptors.build a nested call chain seeded with FieldTag(1).
 */
package app.codec2;

import java.io.IOException;

public final class FieldCodecTwo implements encoding.ValueEncoder {
    public static final FieldCodecTwo INSTANCE = new FieldCodecTwo();

    static {
        Class<FieldAnnotation> first = FieldAnnotation.class;
        Class<FieldAnnotation> second = FieldAnnotation.class;
        // Three g calls with FieldAnnotation.class wrap the seed, separated by b calls taking 2
        // and then 3.
        descriptors.Descriptors.build(android.support.v4.media.b_2.g(FieldAnnotation.class, com.salesforce.marketingcloud.analytics.o_2.b(android.support.v4.media.b_2.g(second, com.salesforce.marketingcloud.analytics.o_2.b(android.support.v4.media.b_2.g(first, new FieldTag(1)), 2)), 3)));
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object output) throws IOException {
        TargetMessageA targetMessageA = (TargetMessageA) value;
        encoding.EncoderContext encoderContext = (encoding.EncoderContext) output;
        throw null;
    }
}
