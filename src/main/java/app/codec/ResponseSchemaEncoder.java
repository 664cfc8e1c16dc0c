/*
 * Singleton encoder for ResponseMarker values, shared through INSTANCE. At class load it builds a
 * ProtobufField property map from ProtoTag(1) and passes it to MapCopies.copyOf.
 */
package app.codec;

import java.io.IOException;

public final class ResponseSchemaEncoder implements encoders.ObjectEncoder {
  public static final ResponseSchemaEncoder INSTANCE = new ResponseSchemaEncoder();

  static {
    collect.MapCopies.copyOf(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)));
  }

  @Override
  public final void encode(Object obj, Object o) throws IOException {
    ResponseMarker responseMarker = (ResponseMarker) obj;
    encoders.ObjectEncoderContext e = (encoders.ObjectEncoderContext) o;
    throw null;
  }
}
