/*
 * Singleton ValueEncoder for QdRecord values, reached through INSTANCE. Class loading registers
 * with ProtoRegistry the result of o_2.c applied to ProtobufField.class and ProtoTag(1), with no
 * further wrapping.
 */
package app.codec;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import registration.ProtoRegistry;

public final class QdEncoder implements ValueEncoder {
  public static final QdEncoder INSTANCE = new QdEncoder();

  static {
    ProtoRegistry.register(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)));
  }

  @Override
  public final void encode(Object value, Object output) throws IOException {
    QdRecord qdRecord = (QdRecord) value;
    EncoderContext encoderContext = (EncoderContext) output;
    throw null;
  }
}
