/*
 * Singleton encoder for ChannelKey values, shared through INSTANCE. At class load it builds a
 * ProtobufField property map from ProtoTag(1) and passes it to MapCopies.copyOf.
 */
package app.codec;

import java.io.IOException;

public final class EventSchemaEncoder implements encoders.ObjectEncoder {
  public static final EventSchemaEncoder INSTANCE = new EventSchemaEncoder();

  static {
    collect.MapCopies.copyOf(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)));
  }

  @Override
  public final void encode(Object obj, Object o) throws IOException {
    ChannelKey key = (ChannelKey) obj;
    encoders.ObjectEncoderContext e = (encoders.ObjectEncoderContext) o;
    throw null;
  }
}
