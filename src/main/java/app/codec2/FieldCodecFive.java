/*
 * Singleton ValueEncoder for TargetMessageD values. Loading the class runs a static block that
 * passes Descriptors.build a nested call chain seeded with FieldTag(1).
 */
package app.codec2;

import java.io.IOException;

public final class FieldCodecFive implements encoding.ValueEncoder {
    public static final FieldCodecFive INSTANCE = new FieldCodecFive();

    static {
        Class<FieldAnnotation> first = FieldAnnotation.class;
        Class<FieldAnnotation> second = FieldAnnotation.class;
        Class<FieldAnnotation> third = FieldAnnotation.class;
        Class<FieldAnnotation> fourth = FieldAnnotation.class;
        // The chain makes five g calls, each paired with FieldAnnotation.class, with four b calls
        // between them taking the numbers 2, 3, 4 and 5 from the inside out.
        descriptors.Descriptors.build(android.support.v4.media.b_2.g(FieldAnnotation.class, com.salesforce.marketingcloud.analytics.o_2.b(android.support.v4.media.b_2.g(fourth, com.salesforce.marketingcloud.analytics.o_2.b(android.support.v4.media.b_2.g(third, com.salesforce.marketingcloud.analytics.o_2.b(android.support.v4.media.b_2.g(second, com.salesforce.marketingcloud.analytics.o_2.b(android.support.v4.media.b_2.g(first, new FieldTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override // encoding.ValueEncoder
    public final void encode(Object value, Object output) throws IOException {
        // Either cast throws ClassCastException if the caller passes anything other than a
        // TargetMessageD and an encoding.EncoderContext.
        TargetMessageD targetMessageD = (TargetMessageD) value;
        encoding.EncoderContext encoderContext = (encoding.EncoderContext) output;
        throw null;
    }
}
