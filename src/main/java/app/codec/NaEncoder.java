/*
 * Singleton ValueEncoder for NaRecord values, reached through INSTANCE. Loading the class runs a
 * static block that registers with ProtoRegistry ProtoTag(1), passed alternately through o_2.c
 * with ProtobufField.class and h_2.b with 2, then 3.
 */
package app.codec;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import registration.ProtoRegistry;

public final class NaEncoder implements ValueEncoder {
  public static final NaEncoder INSTANCE = new NaEncoder();

  static {
    ProtoRegistry.register(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object value, Object output) throws IOException {
    NaRecord naRecord = (NaRecord) value;
    EncoderContext encoderContext = (EncoderContext) output;
    throw null;
  }
}
