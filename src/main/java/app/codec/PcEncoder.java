/*
 * Singleton ValueEncoder for PcRecord values, reached through INSTANCE. Class loading registers
 * with ProtoRegistry a value built from ProtoTag(1), wrapped by o_2.c with ProtobufField.class,
 * then h_2.b with 2, then o_2.c again.
 */
package app.codec;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import registration.ProtoRegistry;

public final class PcEncoder implements ValueEncoder {
  public static final PcEncoder INSTANCE = new PcEncoder();

  static {
    ProtoRegistry.register(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)));
  }

  @Override
  public final void encode(Object value, Object output) throws IOException {
    PcRecord pcRecord = (PcRecord) value;
    EncoderContext encoderContext = (EncoderContext) output;
    throw null;
  }
}
