/*
 * Singleton ValueEncoder for MfRecord values, reached through INSTANCE. Class loading registers
 * with ProtoRegistry ProtoTag(1) passed alternately through o_2.c with ProtobufField.class and
 * h_2.b with 2, 3 and 4.
 */
package app.codec;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import registration.ProtoRegistry;

public final class MfEncoder implements ValueEncoder {
  public static final MfEncoder INSTANCE = new MfEncoder();

  static {
    ProtoRegistry.register(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 3)), 4)));
  }

  @Override
  public final void encode(Object value, Object output) throws IOException {
    // Callers must pass an MfRecord; other types fail here with ClassCastException.
    MfRecord mfRecord = (MfRecord) value;
    EncoderContext encoderContext = (EncoderContext) output;
    throw null;
  }
}
