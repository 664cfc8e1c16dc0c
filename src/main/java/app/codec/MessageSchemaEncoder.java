/*
 * Singleton encoder for MessageMarker values, shared through INSTANCE. At class load, nested
 * helper calls build a ProtobufField property map. The innermost call starts from ProtoTag(1) and
 * each enclosing call passes the next number up to 4, and the result goes to MapCopies.copyOf.
 */
package app.codec;

import java.io.IOException;

public final class MessageSchemaEncoder implements encoders.ObjectEncoder {
  public static final MessageSchemaEncoder INSTANCE = new MessageSchemaEncoder();

  static {
    collect.MapCopies.copyOf(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 3)), 4)));
  }

  @Override
  public final void encode(Object obj, Object o) throws IOException {
    MessageMarker messageMarker = (MessageMarker) obj;
    encoders.ObjectEncoderContext e = (encoders.ObjectEncoderContext) o;
    throw null;
  }
}
