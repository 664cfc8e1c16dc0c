/*
 * Singleton ValueEncoder for ReRecord values, reached through INSTANCE. Loading the class runs a
 * static block that registers with ProtoRegistry ProtoTag(1), passed alternately through o_2.c
 * with ProtobufField.class and h_2.b with 2, then 3.
 */
package app.codec;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import registration.ProtoRegistry;

public final class ReEncoder implements ValueEncoder {
  public static final ReEncoder INSTANCE = new ReEncoder();

  static {
    ProtoRegistry.register(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object value, Object output) throws IOException {
    ReRecord reRecord = (ReRecord) value;
    EncoderContext encoderContext = (EncoderContext) output;
    throw null;
  }
}
