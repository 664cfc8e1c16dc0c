/*
 * Singleton ValueEncoder for RdRecord values, reached through INSTANCE. Class loading registers
 * one value with ProtoRegistry: ProtoTag(1) passed alternately through o_2.c with
 * ProtobufField.class and h_2.b with 2, 4, 5 and 6 in turn.
 */
package app.codec;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import registration.ProtoRegistry;

public final class RdEncoder implements ValueEncoder {
  public static final RdEncoder INSTANCE = new RdEncoder();

  static {
    ProtoRegistry.register(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 4)), 5)), 6)));
  }

  @Override
  public final void encode(Object value, Object output) throws IOException {
    // Callers must pass an RdRecord and an EncoderContext; any other type fails here with
    // ClassCastException.
    RdRecord rdRecord = (RdRecord) value;
    EncoderContext encoderContext = (EncoderContext) output;
    throw null;
  }
}
